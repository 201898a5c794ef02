/*
 * Declares the two heartbeat POSTs; both return Unit, so a caller learns only whether the request
 * succeeded or threw.
 */
package app.api

import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Playback heartbeats ("Mw" Retrofit). Broadcast and multicast streams share one endpoint, unicast
 * streams use the other.
 *
 * Paths: `logger/beat_broadcast`, `logger/beat_unicast`.
 */
interface LoggerService {

    /**
     * Callers choose this or beatUnicast by the kind of stream being played.
     */
    @POST("logger/beat_broadcast")
    suspend fun beatBroadcast(@Body body: MwRequestBody)

    @POST("logger/beat_unicast")
    suspend fun beatUnicast(@Body body: MwRequestBody)
}

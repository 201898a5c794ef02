package app.api

import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Push-messaging registration ("Mw" Retrofit).
 *
 * Paths: `messaging/unregister`.
 */
interface MessagingService {

    /** Removes the push `token` of this device. */
    @POST("messaging/unregister")
    suspend fun unregister(@Body body: MwRequestBody)
}

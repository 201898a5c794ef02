package app.api

import eu.obvano.data.model.RecommendationRow
import eu.obvano.data.model.Stream
import eu.obvano.data.network.model.MwRequestBody
import eu.obvano.data.network.model.RecordingDto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Network recordings on the middleware ("Mw" Retrofit, base R.string.api_mw_base). Answers are the `data`
 * of an MwResponseEnvelope, unwrapped by app.net.EnvelopeConverterFactory.
 *
 * Paths (all POST):
 * - recording/add
 * - recording/remove
 * - recording/find_all (no body)
 * - recording/find_by_event_id
 * - recording/get_stream
 */
interface RecordingApi {
    /** Body: `epg_events_id`. Answers the recording that was created. */
    @POST("recording/add")
    suspend fun add(@Body body: MwRequestBody): RecordingDto

    /** Body: `epg_events_id`. */
    @POST("recording/remove")
    suspend fun remove(@Body body: MwRequestBody)

    /** The recordings as rows. */
    @POST("recording/find_all")
    suspend fun findAll(): List<RecommendationRow>

    /** Body: `epg_events_id`. */
    @POST("recording/find_by_event_id")
    suspend fun findByEventId(@Body body: MwRequestBody): RecordingDto

    /**
     * Body: `devices_hash`, `devices_identification`, `epg_events_id`, `nonpreferredEdgesIds`,
     * `preferredEdgesIds`, `type` (StreamFormat).
     */
    @POST("recording/get_stream")
    suspend fun getStream(@Body body: MwRequestBody): Stream
}

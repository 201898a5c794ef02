package app.api

import eu.obvano.data.model.EpgEvent
import eu.obvano.data.model.RecommendationRow
import eu.obvano.data.model.Stream
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Video on demand on the middleware ("Mw" Retrofit, base R.string.api_mw_base). Answers are the `data` of
 * an MwResponseEnvelope, unwrapped by app.net.EnvelopeConverterFactory.
 *
 * Paths (all POST):
 * - vod/get_vod
 * - vod/get_stream
 * - vod/get_row
 * - vod/get_homepage_rows
 */
interface VodApi {
    /** Body: `vodsId`. */
    @POST("vod/get_vod")
    suspend fun getVod(@Body body: MwRequestBody): EpgEvent

    /**
     * Body: `devices_hash`, `devices_identification`, `nonpreferredEdgesIds`, `preferredEdgesIds`,
     * `type` (StreamFormat), `vodsId`.
     */
    @POST("vod/get_stream")
    suspend fun getStream(@Body body: MwRequestBody): Stream

    /** Body: `all`, `genresId`, optional `subGenresId`. */
    @POST("vod/get_row")
    suspend fun getRow(@Body body: MwRequestBody): RecommendationRow

    /** Body: optional `genresId`. */
    @POST("vod/get_homepage_rows")
    suspend fun getHomepageRows(@Body body: MwRequestBody): List<RecommendationRow>
}

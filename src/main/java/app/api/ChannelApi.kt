package app.api

import eu.obvano.data.model.Stream
import eu.obvano.data.network.model.ChannelDto
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Middleware channel calls, built from the "Mw" Retrofit (base URL Provider.mwUrl). Each answer is
 * the `data` of the middleware envelope, unwrapped by EnvelopeConverterFactory.
 *
 * Paths: `channel/get_channels`, `channel/get_channel`, `channel/find_all`, `channel/find_startup`,
 * `channel/get_stream`, `channel/dvb_regions`.
 */
interface ChannelApi {

    /** Channel list filtered by the body's flags (`bcastOnly`, `mcastOnly`, `allDevices`, `whitelisting`). */
    @POST("channel/get_channels")
    suspend fun getChannels(@Body body: MwRequestBody): List<ChannelDto>

    /** One channel by `channels_id`. */
    @POST("channel/get_channel")
    suspend fun getChannel(@Body body: MwRequestBody): ChannelDto?

    /** Every channel, unfiltered. */
    @POST("channel/find_all")
    suspend fun findAll(@Body body: MwRequestBody): List<ChannelDto>

    /** The channel to tune to at startup; takes no parameters. */
    @POST("channel/find_startup")
    suspend fun findStartup(): ChannelDto?

    /** The stream of `channelsId`, optionally at `timestamp` (seconds). */
    @POST("channel/get_stream")
    suspend fun getStream(@Body body: MwRequestBody): Stream

    /** DVB regions of `dvbRegionsNetwork`, keyed by numeric region id. */
    @POST("channel/dvb_regions")
    suspend fun dvbRegions(@Body body: MwRequestBody): Map<String, String>
}

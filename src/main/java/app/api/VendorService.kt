package app.api

import eu.obvano.data.model.LockedAssetPlaceholder
import eu.obvano.data.model.Vendor
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Vendor settings on the middleware ("Mw" Retrofit, base R.string.api_mw_base). Answers are the `data` of
 * an MwResponseEnvelope, unwrapped by app.net.EnvelopeConverterFactory.
 *
 * Paths (all POST):
 * - vendor/find_with_id (body: the bare vendor id as a JSON number)
 * - vendor/get_vendor
 * - vendor/get_locked_channel_placeholder
 * - vendor/get_locked_vod_placeholder
 * - vendor/find_social_share_event_detail_text
 * - vendor/find_social_share_vod_detail_text
 */
interface VendorService {
    /** The only caller passes the vendor id itself, not an MwRequestBody. */
    @POST("vendor/find_with_id")
    suspend fun findWithId(@Body vendorsId: Long): Vendor

    /** Body: `vendors_id`. */
    @POST("vendor/get_vendor")
    suspend fun getVendor(@Body body: MwRequestBody): Vendor

    /** Body: `channelsId`. */
    @POST("vendor/get_locked_channel_placeholder")
    suspend fun getLockedChannelPlaceholder(@Body body: MwRequestBody): LockedAssetPlaceholder

    /** Body: `vodsId`. */
    @POST("vendor/get_locked_vod_placeholder")
    suspend fun getLockedVodPlaceholder(@Body body: MwRequestBody): LockedAssetPlaceholder

    /** Body: `epgEventsId`. Answers the share text. */
    @POST("vendor/find_social_share_event_detail_text")
    suspend fun findSocialShareEventDetailText(@Body body: MwRequestBody): String

    /** Body: `vodsId`. Answers the share text. */
    @POST("vendor/find_social_share_vod_detail_text")
    suspend fun findSocialShareVodDetailText(@Body body: MwRequestBody): String
}

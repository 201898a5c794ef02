package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DVB tuning data of a broadcast stream; type is a TvContract signal type such as "TYPE_DVB_T".
 */
@JsonClass(generateAdapter = true)
data class BroadcastParameters(
    @JvmField val type: String?,
    @JvmField val frequency: Int,
    @Json(name = "symbol_rate") @JvmField val symbolRate: Int?,
    @JvmField val modulation: Int?,
    @Json(name = "transport_stream_id") @JvmField val transportStreamId: Int,
    @Json(name = "original_network_id") @JvmField val originalNetworkId: Int,
    @Json(name = "service_id") @JvmField val serviceId: Int,
    @Json(name = "band_width") @JvmField val bandWidth: Int?,
    @Json(name = "plp_id") @JvmField val plpId: Int?
)

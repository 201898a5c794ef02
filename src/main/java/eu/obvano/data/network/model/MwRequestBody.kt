package eu.obvano.data.network.model

import com.squareup.moshi.JsonClass

/**
 * Body of every middleware call: the call's parameters as one map.
 */
@JsonClass(generateAdapter = true)
data class MwRequestBody(
    @JvmField val data: Map<String, Any?>
)

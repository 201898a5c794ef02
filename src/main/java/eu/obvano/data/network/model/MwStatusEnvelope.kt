package eu.obvano.data.network.model

import com.squareup.moshi.JsonClass

/**
 * Status part of a middleware answer; status 1 means success.
 */
@JsonClass(generateAdapter = true)
data class MwStatusEnvelope(
    @JvmField val status: Int,
    @JvmField val message: String?
)

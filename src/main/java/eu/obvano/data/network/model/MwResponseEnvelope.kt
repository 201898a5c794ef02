package eu.obvano.data.network.model

import com.squareup.moshi.JsonClass

/**
 * A middleware answer; EnvelopeConverterFactory hands on only data.
 */
@JsonClass(generateAdapter = true)
data class MwResponseEnvelope<T>(
    @JvmField val data: T?
)

package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where the seek thumbnail sheets of a stream live; timestamp (seconds) is 0 for non-live streams.
 */
@JsonClass(generateAdapter = true)
data class ThumbnailsManifest(
    @Json(name = "base_url") @JvmField val baseUrl: String,
    @JvmField val formula: ThumbnailsManifestFormula,
    val timestamp: Long = 0L
)

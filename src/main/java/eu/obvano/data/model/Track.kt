package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An audio or text track of a stream: its language, sort order, MPEG pid and default flag.
 */
@JsonClass(generateAdapter = true)
data class Track(
    @JvmField val language: String?,
    @JvmField val order: Int = 0,
    @JvmField val pid: String?,
    @Json(name = "is_default") @JvmField val isDefault: Boolean = false
)

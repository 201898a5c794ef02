package eu.obvano.data.model

import com.squareup.moshi.JsonClass

/**
 * A video size in pixels.
 */
@JsonClass(generateAdapter = true)
data class VideoSize(
    val width: Int,
    val height: Int
)

package eu.obvano.data.model

import com.squareup.moshi.JsonClass

/**
 * A video quality offered by a stream: its bitrate in kbit/s and display name.
 */
@JsonClass(generateAdapter = true)
data class VideoProfile(
    @JvmField val kbps: Int,
    @JvmField val name: String?
)

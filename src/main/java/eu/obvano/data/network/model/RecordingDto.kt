package eu.obvano.data.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

/** A recording as the server sends it; RecordingRepository turns it into a Recording. */
@JsonClass(generateAdapter = true)
data class RecordingDto(
    @JvmField val id: Long,
    @JvmField val epgEventId: Long,
    @JvmField val title: String? = null,
    @JvmField val channelId: Long,
    @JvmField val subtitle: String? = null,
    @JvmField val description: String? = null,
    @JvmField val startTime: Date,
    @JvmField val imageUrl: String? = null,
    @JvmField val duration: Long? = null,
    @JvmField val endTime: Date,
    @JvmField val episode: Int? = null,
    @JvmField val season: Int? = null,
    @JvmField val genre: String? = null,
    @JvmField val year: Int? = null,
    @JvmField val country: String? = null,
    @JvmField val rating: Int? = null,
    @JvmField val ageRating: Long? = null,
    @JvmField val seasons: Int? = null,
    @JvmField val language: String? = null,
    @JvmField val score: Float? = null,
    @JvmField val hd: Boolean? = null,
    @JvmField val format: String? = null,
    @JvmField val quality: String? = null,
    @JvmField val mediaUrl: String? = null,
    @JvmField val expiresAt: Date? = null,
    @JvmField val trailerUrl: String? = null,
    @JvmField val previewUrl: String? = null,
)

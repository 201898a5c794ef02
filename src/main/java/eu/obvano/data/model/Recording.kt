package eu.obvano.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A recording of an EPG event, kept by RecordingDao. The constructor order is the one
 * RecordingRepository.toRecording uses with a RecordingDto; `cachedAt` is when it was stored.
 */
@Entity
data class Recording(
    @PrimaryKey
    @JvmField val id: Long,
    @JvmField val epgEventId: Long,
    @JvmField val title: String?,
    @JvmField val channelId: Long,
    @JvmField val subtitle: String?,
    @JvmField val description: String?,
    @JvmField val start: Date,
    @JvmField val imageUrl: String?,
    @JvmField val duration: Long?,
    @JvmField val end: Date,
    @JvmField val episode: Int?,
    @JvmField val season: Int?,
    @JvmField val runtime: Long?,
    @JvmField val genre: String?,
    @JvmField val year: Int?,
    @JvmField val country: String?,
    @JvmField val rating: Int?,
    @JvmField val ratingId: Long?,
    @JvmField val seasons: Int?,
    @JvmField val language: String?,
    @JvmField val score: Float?,
    @JvmField val isRecorded: Boolean,
    @JvmField val hd: Boolean?,
    @JvmField val format: String?,
    @JvmField val quality: String?,
    @JvmField val mediaUrl: String?,
    @JvmField val expiresAt: Date?,
    @JvmField val trailerUrl: String?,
    @JvmField val cachedAt: Date,
    @JvmField val previewUrl: String?,
)

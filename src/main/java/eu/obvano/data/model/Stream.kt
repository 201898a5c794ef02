package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.DeliveryType
import model.StreamType

/**
 * A playable stream as the middleware returns it.
 * type is how it is played; streamType is the kind reported back by Heartbeat.
 * subtitleUrl is handed to the player as the DRM license URL (MediaUtilsKt.toCatchupMediaItem).
 * start and pausedAt are in seconds; startPosition, position and targetOffsetMs in milliseconds.
 */
@JsonClass(generateAdapter = true)
data class Stream(
    @JvmField val url: String?,
    @JvmField val type: StreamType?,
    @Json(name = "stream_type") @JvmField val streamType: StreamType?,
    @Json(name = "delivery_type") @JvmField val deliveryType: DeliveryType?,
    @Json(name = "media_id") @JvmField val mediaId: String?,
    @Json(name = "duration_seconds") @JvmField val durationSeconds: Int?,
    @Json(name = "catchup_seconds") @JvmField val catchupSeconds: Int?,
    @Json(name = "audio_track") @JvmField val audioTrack: Track?,
    @Json(name = "subtitle_track") @JvmField val subtitleTrack: Track?,
    @Json(name = "preferred_audio_track") @JvmField val preferredAudioTrack: Track?,
    @Json(name = "audio_tracks") @JvmField val audioTracks: List<Track>?,
    @Json(name = "text_tracks") @JvmField val textTracks: List<Track>?,
    @JvmField val tracks: List<Track> = emptyList(),
    @Json(name = "video_profiles") @JvmField val videoProfiles: List<VideoProfile>?,
    @Json(name = "subtitle_url") @JvmField val subtitleUrl: String?,
    @Json(name = "edges_id") @JvmField val edgesId: Long?,
    @Json(name = "remote_channel_unicast_id") @JvmField val remoteChannelUnicastId: Long?,
    @JvmField val resolution: VideoSize,
    @Json(name = "max_video_size") @JvmField val maxVideoSize: VideoSize,
    @Json(name = "broadcast_parameters") @JvmField val broadcastParameters: BroadcastParameters?,
    @Json(name = "is_seekable") @JvmField val isSeekable: Boolean = false,
    @Json(name = "use_video_layer") @JvmField val useVideoLayer: Boolean = false,
    @Json(name = "controls_enabled") @JvmField val controlsEnabled: Boolean = false,
    @Json(name = "start_position") @JvmField val startPosition: Long = 0L,
    @JvmField val position: Long = 0L,
    @Json(name = "target_offset_ms") @JvmField val targetOffsetMs: Long = 0L,
    @JvmField val start: Int?,
    @Json(name = "paused_at") @JvmField val pausedAt: Int?,
    /** The seek thumbnails of the stream, when it has any (the player's seek previews). */
    @Json(name = "thumbnails_manifest") @JvmField val thumbnailsManifest: ThumbnailsManifest? = null,
    /**
     * How long (ms) a multicast or broadcast stream may stay buffering before the player falls back to the
     * channel's unicast stream; null or not positive: no fallback (PlayerAdapterCallback).
     */
    @Json(name = "fallback_delay") @JvmField val fallbackDelay: Long? = null,
)

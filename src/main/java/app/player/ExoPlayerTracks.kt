package app.player

import com.google.android.exoplayer2.source.TrackGroup

/**
 * Builds an [ExoPlayerTrack] under the names ExoStreamPlayer gives its properties: [label] is the format id
 * (ExoPlayerTrack.id) and [trackName] the name shown for the track (ExoPlayerTrack.label). Callers name
 * every argument; [group] comes first so that the signature differs from the constructor's.
 */
fun ExoPlayerTrack(
    group: TrackGroup,
    bitrate: Int?,
    label: String?,
    isSelected: Boolean,
    trackName: String?,
    language: String?,
    order: Int,
    pid: String?,
    sampleMimeType: String?,
    trackIndex: Int,
    trackType: TrackType,
): ExoPlayerTrack =
    ExoPlayerTrack(bitrate, group, label, isSelected, trackName, language, order, pid, sampleMimeType, trackIndex, trackType)

/** A copy of this track with another [order] or shown name ([trackName], ExoPlayerTrack.label). */
fun ExoPlayerTrack.copy(order: Int = this.order, trackName: String? = this.label): ExoPlayerTrack =
    ExoPlayerTrack(bitrate, group, id, isSelected, trackName, language, order, pid, sampleMimeType, trackIndex, trackType)

package app.playback

/**
 * The player adapter of the video controls glue, as the seek thumbnail provider takes it: the
 * playback controller itself.
 */
typealias VideoPlayerAdapter = PlaybackController<*>

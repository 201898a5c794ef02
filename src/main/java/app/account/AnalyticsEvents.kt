/*
 * Exposes each nested AnalyticsEvent singleton as a property of one object, so that Kotlin code
 * writes AnalyticsEvents.X instead of AnalyticsEvent.X.INSTANCE.
 */
package app.account

/**
 * The analytics events as values, for Kotlin callers that name them `AnalyticsEvent.X` without
 * INSTANCE (they import this object under the name AnalyticsEvent).
 */
object AnalyticsEvents {
    /**
     * Each getter reads INSTANCE on every access instead of storing it, so a property always
     * returns the very object the nested singleton holds.
     */
    val CategoryDetailEvent: AnalyticsEvent get() = AnalyticsEvent.CategoryDetailEvent.INSTANCE

    val EventDetailEvent: AnalyticsEvent get() = AnalyticsEvent.EventDetailEvent.INSTANCE

    val GenreDetailEvent: AnalyticsEvent get() = AnalyticsEvent.GenreDetailEvent.INSTANCE

    val ImageDetailEvent: AnalyticsEvent get() = AnalyticsEvent.ImageDetailEvent.INSTANCE

    val RecordingDetailEvent: AnalyticsEvent get() = AnalyticsEvent.RecordingDetailEvent.INSTANCE

    val VodDetailEvent: AnalyticsEvent get() = AnalyticsEvent.VodDetailEvent.INSTANCE

    val WebDetailEvent: AnalyticsEvent get() = AnalyticsEvent.WebDetailEvent.INSTANCE

    /**
     * The detail events above are followed by the launch event and then the playback events, one
     * for each kind of content played.
     */
    val AppLaunchEvent: AnalyticsEvent get() = AnalyticsEvent.AppLaunchEvent.INSTANCE

    val ChannelPlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.ChannelPlaybackEvent.INSTANCE

    val EventPlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.EventPlaybackEvent.INSTANCE

    val PornhubPlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.PornhubPlaybackEvent.INSTANCE

    val RecordingPlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.RecordingPlaybackEvent.INSTANCE

    val VodPlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.VodPlaybackEvent.INSTANCE

    val XVideosPlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.XVideosPlaybackEvent.INSTANCE

    /**
     * An event added to AnalyticsEvent needs a matching getter here, or callers that import this
     * object as AnalyticsEvent cannot name it this way.
     */
    val YouTubePlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.YouTubePlaybackEvent.INSTANCE
}

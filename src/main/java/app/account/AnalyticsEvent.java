/*
 * Defines a closed family of analytics events: each nested final subclass passes one fixed
 * snake_case string to the base constructor, and that string, held in name, is all an event
 * carries. Every subclass exposes a shared INSTANCE built when that subclass is initialised, but
 * the constructors stay public, so more instances with the same name can exist. Callers therefore
 * tell events apart by subclass or by name; reference equality with INSTANCE holds only for that
 * one object, as the extra CHANNEL_PLAYBACK constant shows.
 */
package app.account;

public abstract class AnalyticsEvent {
    /**
     * The event name sent with the event, fixed per subclass, for example "vod_playback" for
     * VodPlaybackEvent; nothing overrides equals, so two events compare equal only when they are
     * the same object.
     */
    public final String name;

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    /**
     * This class and the six after it are the *_detail events and differ only in the name they
     * pass up; a new event needs its own subclass, its own INSTANCE and a name not used by any
     * other.
     */
    public static final class CategoryDetailEvent extends AnalyticsEvent {
        public static final CategoryDetailEvent INSTANCE = new CategoryDetailEvent();

        public CategoryDetailEvent() {
            super("category_detail");
        }
    }

    public static final class EventDetailEvent extends AnalyticsEvent {
        public static final EventDetailEvent INSTANCE = new EventDetailEvent();

        public EventDetailEvent() {
            super("event_detail");
        }
    }

    public static final class GenreDetailEvent extends AnalyticsEvent {
        public static final GenreDetailEvent INSTANCE = new GenreDetailEvent();

        public GenreDetailEvent() {
            super("genre_detail");
        }
    }

    public static final class ImageDetailEvent extends AnalyticsEvent {
        public static final ImageDetailEvent INSTANCE = new ImageDetailEvent();

        public ImageDetailEvent() {
            super("image_detail");
        }
    }

    public static final class RecordingDetailEvent extends AnalyticsEvent {
        public static final RecordingDetailEvent INSTANCE = new RecordingDetailEvent();

        public RecordingDetailEvent() {
            super("recording_detail");
        }
    }

    public static final class VodDetailEvent extends AnalyticsEvent {
        public static final VodDetailEvent INSTANCE = new VodDetailEvent();

        public VodDetailEvent() {
            super("vod_detail");
        }
    }

    public static final class WebDetailEvent extends AnalyticsEvent {
        public static final WebDetailEvent INSTANCE = new WebDetailEvent();

        public WebDetailEvent() {
            super("web_detail");
        }
    }

    public static final class AppLaunchEvent extends AnalyticsEvent {
        public static final AppLaunchEvent INSTANCE = new AppLaunchEvent();

        public AppLaunchEvent() {
            super("app_launch");
        }
    }

    /**
     * A channel_playback event, like {@link ChannelPlaybackEvent#INSTANCE} (its own instance, so the
     * order in which the two classes are initialised does not matter).
     */
    public static final AnalyticsEvent CHANNEL_PLAYBACK = new ChannelPlaybackEvent();

    /**
     * Checks against this class should use instanceof or name: CHANNEL_PLAYBACK above is a second
     * object, so comparing it with INSTANCE by reference gives false.
     */
    public static final class ChannelPlaybackEvent extends AnalyticsEvent {
        public static final ChannelPlaybackEvent INSTANCE = new ChannelPlaybackEvent();

        public ChannelPlaybackEvent() {
            super("channel_playback");
        }
    }

    /**
     * The playback events repeat the pattern of the detail events, each name ending in _playback.
     */
    public static final class EventPlaybackEvent extends AnalyticsEvent {
        public static final EventPlaybackEvent INSTANCE = new EventPlaybackEvent();

        public EventPlaybackEvent() {
            super("event_playback");
        }
    }

    public static final class PornhubPlaybackEvent extends AnalyticsEvent {
        public static final PornhubPlaybackEvent INSTANCE = new PornhubPlaybackEvent();

        public PornhubPlaybackEvent() {
            super("pornhub_playback");
        }
    }

    public static final class RecordingPlaybackEvent extends AnalyticsEvent {
        public static final RecordingPlaybackEvent INSTANCE = new RecordingPlaybackEvent();

        public RecordingPlaybackEvent() {
            super("recording_playback");
        }
    }

    public static final class VodPlaybackEvent extends AnalyticsEvent {
        public static final VodPlaybackEvent INSTANCE = new VodPlaybackEvent();

        public VodPlaybackEvent() {
            super("vod_playback");
        }
    }

    public static final class XVideosPlaybackEvent extends AnalyticsEvent {
        public static final XVideosPlaybackEvent INSTANCE = new XVideosPlaybackEvent();

        public XVideosPlaybackEvent() {
            super("xvideos_playback");
        }
    }

    public static final class YouTubePlaybackEvent extends AnalyticsEvent {
        public static final YouTubePlaybackEvent INSTANCE = new YouTubePlaybackEvent();

        public YouTubePlaybackEvent() {
            super("youtube_playback");
        }
    }
}

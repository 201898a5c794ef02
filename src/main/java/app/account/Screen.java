/*
 * Enumerates the app's screens as a closed set of final subclasses, each passing one
 * human-readable title to the base constructor, which copies it into both title and name. Each
 * subclass has a shared INSTANCE built when that subclass is initialised. Constructors stay public
 * and equals is not overridden, so screens compare by identity, and callers matching a screen
 * should use instanceof or its name. Titles are plain text with spaces and capitals, such as "TV
 * Guide" or "Incorrect Date & Time Error", unlike the snake_case names of AnalyticsEvent.
 */
package app.account;

/**
 * Represents a screen in the application.
 */
public abstract class Screen {
    /**
     * Stored exactly as the subclass passes it; all 38 subclasses pass a literal title and no two
     * titles are equal, so a reported title identifies one subclass.
     */
    public final String title;

    /** The screen name reported to analytics: the same as title. */
    public final String name;

    public Screen(String title) {
        this.title = title;
        this.name = title;
    }

    /**
     * Changing a title also changes the name reported to analytics, since both fields come from
     * the one constructor argument.
     */
    public static final class AccountScreen extends Screen {
        public static final AccountScreen INSTANCE = new AccountScreen();

        public AccountScreen() {
            super("Account");
        }
    }

    /**
     * Each INSTANCE is created the first time its own subclass is initialised, not when Screen is
     * loaded, since Screen holds no references to them.
     */
    public static final class ChannelsScreen extends Screen {
        public static final ChannelsScreen INSTANCE = new ChannelsScreen();

        public ChannelsScreen() {
            super("Channels");
        }
    }

    public static final class HomeScreen extends Screen {
        public static final HomeScreen INSTANCE = new HomeScreen();

        public HomeScreen() {
            super("Home");
        }
    }

    /**
     * A title may hold several words, as "My Apps" does here, and is reported unchanged as name.
     */
    public static final class MyAppsScreen extends Screen {
        public static final MyAppsScreen INSTANCE = new MyAppsScreen();

        public MyAppsScreen() {
            super("My Apps");
        }
    }

    public static final class NotificationsScreen extends Screen {
        public static final NotificationsScreen INSTANCE = new NotificationsScreen();

        public NotificationsScreen() {
            super("Notifications");
        }
    }

    public static final class RecordingsScreen extends Screen {
        public static final RecordingsScreen INSTANCE = new RecordingsScreen();

        public RecordingsScreen() {
            super("Recordings");
        }
    }

    public static final class SearchScreen extends Screen {
        public static final SearchScreen INSTANCE = new SearchScreen();

        public SearchScreen() {
            super("Search");
        }
    }

    /**
     * Acronyms keep their capitals in titles: "TV Guide" here, and "VOD", "DVB", "PIN", "QR" and
     * "MAC" further down.
     */
    public static final class TvGuideScreen extends Screen {
        public static final TvGuideScreen INSTANCE = new TvGuideScreen();

        public TvGuideScreen() {
            super("TV Guide");
        }
    }

    public static final class VodScreen extends Screen {
        public static final VodScreen INSTANCE = new VodScreen();

        public VodScreen() {
            super("VOD");
        }
    }

    /**
     * Titles such as "Asset Detail" are written as words, separately from analytics event names
     * like image_detail; the two sets are not tied together.
     */
    public static final class AssetDetailScreen extends Screen {
        public static final AssetDetailScreen INSTANCE = new AssetDetailScreen();

        public AssetDetailScreen() {
            super("Asset Detail");
        }
    }

    public static final class ImageDetailScreen extends Screen {
        public static final ImageDetailScreen INSTANCE = new ImageDetailScreen();

        public ImageDetailScreen() {
            super("Image Detail");
        }
    }

    public static final class PornhubWebViewScreen extends Screen {
        public static final PornhubWebViewScreen INSTANCE = new PornhubWebViewScreen();

        public PornhubWebViewScreen() {
            super("Pornhub Web View");
        }
    }

    /**
     * The web view screens differ only in title; the class chosen decides which title is reported.
     */
    public static final class WebViewScreen extends Screen {
        public static final WebViewScreen INSTANCE = new WebViewScreen();

        public WebViewScreen() {
            super("Web View");
        }
    }

    public static final class XVideosWebViewScreen extends Screen {
        public static final XVideosWebViewScreen INSTANCE = new XVideosWebViewScreen();

        public XVideosWebViewScreen() {
            super("XVideos Web View");
        }
    }

    /**
     * Player and the screens after it up to PlayerEventsMenuScreen are separate subclasses, so
     * each menu reports its own title rather than the Player title.
     */
    public static final class PlayerScreen extends Screen {
        public static final PlayerScreen INSTANCE = new PlayerScreen();

        public PlayerScreen() {
            super("Player");
        }
    }

    public static final class YouTubePlayerScreen extends Screen {
        public static final YouTubePlayerScreen INSTANCE = new YouTubePlayerScreen();

        public YouTubePlayerScreen() {
            super("YouTube Player");
        }
    }

    public static final class NextPlaybackItemsScreen extends Screen {
        public static final NextPlaybackItemsScreen INSTANCE = new NextPlaybackItemsScreen();

        public NextPlaybackItemsScreen() {
            super("Next Playback Items");
        }
    }

    /**
     * Playback Timeout is its own title; the error screens further down are the ones whose titles
     * end in "Error".
     */
    public static final class PlaybackTimeoutScreen extends Screen {
        public static final PlaybackTimeoutScreen INSTANCE = new PlaybackTimeoutScreen();

        public PlaybackTimeoutScreen() {
            super("Playback Timeout");
        }
    }

    /**
     * Its INSTANCE initialiser spans two lines but behaves as in every other subclass.
     */
    public static final class PlayerChannelCategoriesMenuScreen extends Screen {
        public static final PlayerChannelCategoriesMenuScreen INSTANCE =
                new PlayerChannelCategoriesMenuScreen();

        public PlayerChannelCategoriesMenuScreen() {
            super("Player Channel Categories Menu");
        }
    }

    public static final class PlayerChannelsMenuScreen extends Screen {
        public static final PlayerChannelsMenuScreen INSTANCE = new PlayerChannelsMenuScreen();

        public PlayerChannelsMenuScreen() {
            super("Player Channels Menu");
        }
    }

    public static final class PlayerEventsMenuScreen extends Screen {
        public static final PlayerEventsMenuScreen INSTANCE = new PlayerEventsMenuScreen();

        public PlayerEventsMenuScreen() {
            super("Player Events Menu");
        }
    }

    public static final class DvbRegionSelectionScreen extends Screen {
        public static final DvbRegionSelectionScreen INSTANCE = new DvbRegionSelectionScreen();

        public DvbRegionSelectionScreen() {
            super("DVB Region Selection");
        }
    }

    /**
     * The login screens are distinct subclasses with distinct titles, so the plain, MAC address
     * and QR code login screens are reported separately.
     */
    public static final class LoginScreen extends Screen {
        public static final LoginScreen INSTANCE = new LoginScreen();

        public LoginScreen() {
            super("Login");
        }
    }

    public static final class MacAddressLoginScreen extends Screen {
        public static final MacAddressLoginScreen INSTANCE = new MacAddressLoginScreen();

        public MacAddressLoginScreen() {
            super("MAC Address Login");
        }
    }

    public static final class PinScreen extends Screen {
        public static final PinScreen INSTANCE = new PinScreen();

        public PinScreen() {
            super("PIN");
        }
    }

    /**
     * Nothing in this class enforces a naming pattern for titles.
     */
    public static final class ProfileSelectionScreen extends Screen {
        public static final ProfileSelectionScreen INSTANCE = new ProfileSelectionScreen();

        public ProfileSelectionScreen() {
            super("Profile Selection");
        }
    }

    public static final class QrCodeLoginScreen extends Screen {
        public static final QrCodeLoginScreen INSTANCE = new QrCodeLoginScreen();

        public QrCodeLoginScreen() {
            super("QR Code Login");
        }
    }

    /**
     * The three selection screens for audio, bitrate and closed captions each report their own
     * title.
     */
    public static final class AudioSelectionScreen extends Screen {
        public static final AudioSelectionScreen INSTANCE = new AudioSelectionScreen();

        public AudioSelectionScreen() {
            super("Audio Selection");
        }
    }

    public static final class BitrateSelectionScreen extends Screen {
        public static final BitrateSelectionScreen INSTANCE = new BitrateSelectionScreen();

        public BitrateSelectionScreen() {
            super("Bitrate Selection");
        }
    }

    public static final class ClosedCaptionsSelectionScreen extends Screen {
        public static final ClosedCaptionsSelectionScreen INSTANCE =
                new ClosedCaptionsSelectionScreen();

        public ClosedCaptionsSelectionScreen() {
            super("Closed Captions Selection");
        }
    }

    /**
     * The two confirmation screens, exit and logout, share no code beyond the base class; each
     * passes only its own title.
     */
    public static final class ExitConfirmationScreen extends Screen {
        public static final ExitConfirmationScreen INSTANCE = new ExitConfirmationScreen();

        public ExitConfirmationScreen() {
            super("Exit Confirmation");
        }
    }

    /**
     * The title holds an ampersand and spaces, which are stored and reported as they are.
     */
    public static final class IncorrectDateTimeErrorScreen extends Screen {
        public static final IncorrectDateTimeErrorScreen INSTANCE = new IncorrectDateTimeErrorScreen();

        public IncorrectDateTimeErrorScreen() {
            super("Incorrect Date & Time Error");
        }
    }

    public static final class LogoutConfirmationScreen extends Screen {
        public static final LogoutConfirmationScreen INSTANCE = new LogoutConfirmationScreen();

        public LogoutConfirmationScreen() {
            super("Logout Confirmation");
        }
    }

    public static final class NoInternetErrorScreen extends Screen {
        public static final NoInternetErrorScreen INSTANCE = new NoInternetErrorScreen();

        public NoInternetErrorScreen() {
            super("No Internet Error");
        }
    }

    public static final class ProviderSelectionScreen extends Screen {
        public static final ProviderSelectionScreen INSTANCE = new ProviderSelectionScreen();

        public ProviderSelectionScreen() {
            super("Provider Selection");
        }
    }

    /**
     * Error screens, like the others, carry no error data: a Screen holds only its title and name.
     */
    public static final class SessionErrorScreen extends Screen {
        public static final SessionErrorScreen INSTANCE = new SessionErrorScreen();

        public SessionErrorScreen() {
            super("Session Error");
        }
    }

    /**
     * AppPreferencesScreen and SystemSettingsScreen are the last of the subclasses; a new screen
     * is added as another final subclass with its own INSTANCE and a title not used by any other.
     */
    public static final class AppPreferencesScreen extends Screen {
        public static final AppPreferencesScreen INSTANCE = new AppPreferencesScreen();

        public AppPreferencesScreen() {
            super("App Preferences");
        }
    }

    public static final class SystemSettingsScreen extends Screen {
        public static final SystemSettingsScreen INSTANCE = new SystemSettingsScreen();

        public SystemSettingsScreen() {
            super("System Settings");
        }
    }
}

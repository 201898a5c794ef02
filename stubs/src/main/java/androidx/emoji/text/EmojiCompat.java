// Stand-in for the unserved library androidx.emoji (androidx.emoji.text.EmojiCompat): only the
// members that the app calls. It keeps the process-wide instance made from the first config; it
// loads no emoji font.
package androidx.emoji.text;

public class EmojiCompat {
    private static final Object INSTANCE_LOCK = new Object();
    private static volatile EmojiCompat instance;

    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    /**
     * Creates the shared instance from config on the first call. Later calls return the existing
     * instance and ignore their config.
     */
    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new EmojiCompat(config);
                }
            }
        }
        return instance;
    }

    /** Settings an EmojiCompat instance is created from. */
    public abstract static class Config {
        protected Config() {
        }
    }
}

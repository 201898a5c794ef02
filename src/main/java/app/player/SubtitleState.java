/*
 * Adds an on/off flag to the device's subtitle manager for one MediaPlayer. The static factory
 * wraps construction, so a device without the vendor library yields null instead of failing;
 * callers must check for null.
 */
package app.player;

import android.media.MediaPlayer;

import com.droidlogic.app.SubtitleManager;

import timber.log.Timber;

/**
 * The device subtitle manager of a MediaPlayer, plus whether subtitles are switched on.
 * {@link Companion#create} gives null on devices without the vendor's subtitle service.
 */
public final class SubtitleState extends SubtitleManager {
    /**
     * A single static instance that holds the factory. createSubtitleManager delegates to it.
     */
    public static final Companion Companion = new Companion();

    /**
     * This is public and also has a setter, so either one changes it.
     */
    public boolean enabled;

    public SubtitleState(MediaPlayer mediaPlayer) {
        super(mediaPlayer);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static SubtitleState createSubtitleManager(MediaPlayer mediaPlayer) {
        return Companion.create(mediaPlayer);
    }

    public static final class Companion {
        private Companion() {
        }

        public SubtitleState create(MediaPlayer mediaPlayer) {
            // Catches Throwable rather than Exception, so linkage errors from a missing class are
            // caught too.
            try {
                return new SubtitleState(mediaPlayer);
            } catch (Throwable t) {
                // The vendor library is missing on this device.
                Timber.w(t, "No subtitle manager");
                return null;
            }
        }
    }
}

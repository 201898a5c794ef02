/*
 * Maps a play-button state to one of two outcomes: Purchasable, which carries the lock labels, or
 * the shared Open singleton. The private constructor keeps the two nested classes the only
 * subclasses.
 */
package app.data;

import model.PlaybackState;

/**
 * How an item can be watched, as its detail's play button state tells: a locked item, whose play
 * button carries its placeholder's labels (PlaybackState.ProgressLabels), must be bought first (on
 * the portal's purchase page); any other item is open.
 */
public abstract class Access {

    private Access() {
    }

    /** The access that the given play button state gives. */
    public static Access of(PlaybackState playButtonState) {
        // Every other state, null included, falls through to Open, because instanceof is false for
        // null.
        if (playButtonState instanceof PlaybackState.ProgressLabels) {
            PlaybackState.ProgressLabels labels = (PlaybackState.ProgressLabels) playButtonState;
            return new Purchasable(labels.title, labels.message);
        }
        return Open.INSTANCE;
    }

    /** To be bought; {@link #title} and {@link #message} tell why. */
    public static final class Purchasable extends Access {
        public final String title;
        public final String message;

        public Purchasable(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    /** Watched without a purchase. */
    public static final class Open extends Access {
        /**
         * A single instance serves every open item, so comparing against INSTANCE by identity
         * works.
         */
        public static final Open INSTANCE = new Open();

        private Open() {
        }
    }
}

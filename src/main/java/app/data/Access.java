package app.data;

import model.PlaybackState;

/**
 * How an item can be watched, as its detail's play button state tells: an item whose play button
 * carries a purchase page (PlaybackState.ProgressLabels) must be bought first; any other item is
 * open.
 */
public abstract class Access {

    private Access() {
    }

    /** The access that the given play button state gives. */
    public static Access of(PlaybackState playButtonState) {
        if (playButtonState instanceof PlaybackState.ProgressLabels) {
            PlaybackState.ProgressLabels labels = (PlaybackState.ProgressLabels) playButtonState;
            return new Purchasable(labels.url, labels.closeUrl);
        }
        return Open.INSTANCE;
    }

    /** Bought on the purchase page {@link #url}; the page at {@link #closeUrl} ends it. */
    public static final class Purchasable extends Access {
        public final String url;
        public final String closeUrl;

        public Purchasable(String url, String closeUrl) {
            this.url = url;
            this.closeUrl = closeUrl;
        }
    }

    /** Watched without a purchase. */
    public static final class Open extends Access {
        public static final Open INSTANCE = new Open();

        private Open() {
        }
    }
}

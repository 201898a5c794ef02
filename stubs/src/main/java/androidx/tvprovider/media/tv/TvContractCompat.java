// Stand-in for the unserved library androidx.tvprovider (androidx.tvprovider.media.tv.TvContractCompat):
// only the members that the app calls, backed by the platform's android.media.tv.TvContract.
package androidx.tvprovider.media.tv;

import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Build;

public final class TvContractCompat {
    private TvContractCompat() {
    }

    /**
     * Asks the system to make the given preview channel browsable. The platform call exists from
     * API 26; below that there is nothing to ask.
     */
    public static void requestChannelBrowsable(Context context, long channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            TvContract.requestChannelBrowsable(context, channelId);
        }
    }

    /** The preview programs table of the TV provider. */
    public static final class PreviewPrograms {
        /**
         * The library builds this URI itself, so it can be read below API 26; here it comes from
         * the platform's TvContract.PreviewPrograms, which the platform has from API 26.
         */
        public static final Uri CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI;

        private PreviewPrograms() {
        }
    }

    /** Program type and poster aspect ratio values of the preview programs table. */
    public static final class PreviewProgramColumns {
        public static final int TYPE_MOVIE = TvContract.PreviewPrograms.TYPE_MOVIE;
        public static final int TYPE_TV_SERIES = TvContract.PreviewPrograms.TYPE_TV_SERIES;
        public static final int TYPE_TV_EPISODE = TvContract.PreviewPrograms.TYPE_TV_EPISODE;
        public static final int TYPE_CHANNEL = TvContract.PreviewPrograms.TYPE_CHANNEL;
        public static final int ASPECT_RATIO_1_1 = TvContract.PreviewPrograms.ASPECT_RATIO_1_1;
        public static final int ASPECT_RATIO_2_3 = TvContract.PreviewPrograms.ASPECT_RATIO_2_3;

        private PreviewProgramColumns() {
        }
    }
}

/*
 * Converts the app's TrackType into ExoPlayer's track-type constant. null, and any type other than
 * Audio, Video or Text, map to TRACK_TYPE_UNKNOWN.
 */
package app.player;

import com.google.android.exoplayer2.C;

/** Maps the app's track types onto ExoPlayer's track types. */
public final class TrackTypeUtil {
    private TrackTypeUtil() {
    }

    public static int rendererIndex(TrackType type) {
        // This check comes first because a switch on a null enum throws NullPointerException.
        if (type == null) {
            return C.TRACK_TYPE_UNKNOWN;
        }
        switch (type) {
            case Audio:
                return C.TRACK_TYPE_AUDIO;
            case Video:
                return C.TRACK_TYPE_VIDEO;
            case Text:
                return C.TRACK_TYPE_TEXT;
            default:
                return C.TRACK_TYPE_UNKNOWN;
        }
    }
}

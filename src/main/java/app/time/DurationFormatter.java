/*
 * Turns seconds into minutes and zero-padded whole seconds, truncating fractions, so 125.7 becomes
 * "2:05".
 */
package app.time;

import android.annotation.SuppressLint;

public final class DurationFormatter {

    @SuppressLint("DefaultLocale")
    public static final String formatDuration(float durationInSeconds) {
        int minutes = (int) (durationInSeconds / 60);
        int seconds = (int) (durationInSeconds % 60);

        return String.format("%d:%02d", minutes, seconds);
    }
}

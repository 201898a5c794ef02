package app.detail;

import java.util.Date;

public interface TimeListener {
    void onTick(long time, boolean isSupported);

    void onSchedule(long pausedTime, Date pauseTime, boolean isSupported);

    void onCancel(long time, boolean isSupported);

    public final class Defaults {
        // bit 2 of the mask drops the date; the flag is always passed as false
        public static void applyDefaults(TimeListener timeListener, long pausedTime, Date date, boolean isSupported, int mask, Object unused) {
            if ((mask & 2) != 0) {
                date = null;
            }
            // The listener always receives false for isSupported, whatever the caller passed.
            timeListener.onSchedule(pausedTime, date, false);
        }

        /** The form with every default taken: [pausedTime] is scheduled with no date. */
        public static void applyDefaults(TimeListener timeListener, long pausedTime) {
            applyDefaults(timeListener, pausedTime, null, false, 6, null);
        }
    }
}

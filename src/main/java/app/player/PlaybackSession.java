package app.player;

import java.util.Date;

/**
 * Time-based control shared by the playback sessions: window start, duration, and listeners for
 * date and seek changes.
 */
public interface PlaybackSession {
    interface DateListener {
        /** The position left the known time window: the listener loads the event at {@code date}. */
        void onTimeChanged(Date date);
    }

    interface SeekListener {
    }

    void setDateListener(DateListener dateListener);

    void setDurationMs(Long durationMs);

    void setStartTime(Date date);

    /**
     * The start and duration are written by the player controller and kept by the session for its
     * own position maths; a session that exposes them overrides these.
     */
    default Date getStartTime() {
        return null;
    }

    default Long getDurationMs() {
        return null;
    }

    void setSeekListener(SeekListener seekListener);
}

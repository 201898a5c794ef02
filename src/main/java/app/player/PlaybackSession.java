package app.player;

import java.util.Date;

/**
 * Time-based control shared by the playback sessions: window start, duration, and listeners for
 * date and seek changes.
 */
public interface PlaybackSession {
    interface DateListener {
    }

    interface SeekListener {
    }

    void setDateListener(DateListener dateListener);

    void setDurationMs(Long durationMs);

    void setStartTime(Date date);

    void setSeekListener(SeekListener seekListener);
}

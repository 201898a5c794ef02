/*
 * Wraps a MediaPlayerEngine session and gives it the same time-window logic as the ExoPlayer
 * session. Positions are getSeekPosition() minus the startTime from setStartTime. The duration is
 * the window length from setDurationMs, reported only once prepared. When the buffered position
 * leaves the window, the date listener is asked once to load the event at that time, until a new
 * start or duration re-arms it. Only Multicast streams seek, by storing an absolute pendingSeek
 * that prepare() hands to the seek listener.
 */
package app.player;

import android.media.MediaPlayer;

import com.droidlogic.app.SubtitleManager;

import eu.obvano.data.model.Stream;

import model.StreamType;
import playback.Callback;

import java.util.Date;

public final class MediaPlayerSession extends MediaPlayerEngine implements PlaybackSession {

    public DateListener dateListener;
    public SeekListener seekListener;

    public Date startTime;
    public Long durationMs;
    public boolean loadRequested;

    // Multicast only
    public Long pendingSeek;

    public MediaPlayerSession(MediaPlayer mediaPlayer, SubtitleState subtitleState) {
        super(mediaPlayer, subtitleState);
    }

    // region Control/State

    @Override
    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    public void setStream(Stream stream) {
        super.setStream(stream);
    }

    @Override
    public Stream getStream() {
        return stream;
    }

    @Override
    public void setDateListener(DateListener dateListener) {
        this.dateListener = dateListener;
    }

    @Override
    public void setDurationMs(Long durationMs) {
        // Re-arms the out-of-window load and notifies each listener: onResumed here, onStarted in
        // setStartTime.
        this.durationMs = durationMs;
        loadRequested = false;
        for (Listener listener : listeners) {
            listener.onResumed(this);
        }
    }

    @Override
    public void setStartTime(Date date) {
        startTime = date;
        loadRequested = false;
        for (Listener listener : listeners) {
            listener.onStarted(this);
        }
    }

    // endregion

    // region Prepare/Start/Pause/Stop/Release

    @Override
    public void prepare() {
        // A stored Multicast seek takes priority and goes to the seek listener, which must be a
        // playback.Callback. Otherwise a prepared player is started, and an unprepared one is left
        // alone.
        Long pendingSeek = this.pendingSeek;
        Stream stream = getStream();
        if (stream != null
                && stream.type == StreamType.Multicast
                && pendingSeek != null) {

            Date now = new Date();
            // A pending seek in the future is clamped to the current time
            Date date = pendingSeek > now.getTime()
                    ? new Date()
                    : new Date(pendingSeek);
            if (seekListener != null) {
                ((Callback) seekListener).onSeekTo(date, false);
            }
            this.pendingSeek = null;
        } else if (prepared) {
            // onBufferingEnded is sent only when the player was not already playing before
            // start().
            boolean isBufferingEnded = !player.isPlaying();
            player.start();
            if (isBufferingEnded) {
                for (Listener listener : listeners) {
                    listener.onBufferingEnded(this);
                }
            }
        }
    }

    @Override
    public void stop() {
        Stream stream = getStream();

        // Only Multicast streams react, asking the seek listener for 10 seconds before
        // getSeekPosition(); other streams do nothing.
        if (stream != null
                && stream.type == StreamType.Multicast) {

            Date date = new Date(getSeekPosition() - 10000);
            if (seekListener != null) {
                ((Callback) seekListener).onSeekTo(date, true);
            }
        }
    }

    @Override
    public void reset() {
        Stream stream = getStream();
        StreamType streamType = stream != null ? stream.type : null;
        if (streamType != null) {
            streamType.ordinal();
        }
    }

    @Override
    public void release() {
        // Detaches the player callbacks, then releases the subtitle manager if there is one, and
        // the player itself.
        attachListeners(null);

        SubtitleManager subtitleManager = this.subtitleManager;
        if (subtitleManager != null)
            subtitleManager.release();

        player.release();

        dateListener = null;
        seekListener = null;
    }

    // endregion

    // region Position/Duration

    @Override
    public long getDuration() {
        // The window length is reported only after the player is prepared; before that, or when it
        // is unset, the result is -1.
        if (prepared) {
            Long duration = durationMs;
            return duration != null ? duration : -1;
        } else {
            return -1;
        }
    }

    @Override
    public long getPosition() {
        long seekPosition = getSeekPosition();

        Date startTime = this.startTime;
        long startOffset = startTime != null ? startTime.getTime() : 0;

        return seekPosition > 0 && startOffset > 0
                ? seekPosition - startOffset
                : -1;
    }

    @Override
    public long getBufferedPosition() {
        long seekPosition = getSeekPosition();

        Date startTime = this.startTime;
        long startOffset = startTime != null ? startTime.getTime() : 0;

        long position = seekPosition > 0 && startOffset > 0
                ? seekPosition - startOffset
                : -1;

        // A position outside [0, duration) while prepared makes the date listener load the event
        // at the seek time once; with no listener nothing is marked, and the check repeats.
        if (seekPosition > 0 && startOffset > 0
                && (position < 0 || getDuration() <= position) && prepared && !loadRequested) {
            DateListener listener = dateListener;
            if (listener != null) {
                loadRequested = true;
                Date date = new Date(seekPosition);
                listener.onTimeChanged(date);
            }
        }

        return position;
    }

    // endregion

    // region Seek
    @Override
    public void seekTo(long position) {
        Stream stream = getStream();
        // Only Multicast seeks are stored; for example, buffered 600000, target 540000 and
        // seekPosition 1600000 give pendingSeek 1540000. Other streams ignore seekTo.
        if (stream != null && stream.type == StreamType.Multicast) {
            long delta = getBufferedPosition() - position;
            long seekPosition = getSeekPosition();
            // Remember the seek for prepare()
            pendingSeek = seekPosition - delta;
        }
    }
    // endregion
}

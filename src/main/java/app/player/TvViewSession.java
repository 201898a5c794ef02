/*
 * Drives a TvView input through TvInputPlayer and applies the same time-window logic as the other
 * sessions to Broadcast streams. Positions are getSeekPosition() minus startTime. The window
 * length from setDurationMs is reported only while ended is set, and leaving the window asks the
 * date listener once to load the event at that time. Broadcast seeks are stored as an absolute
 * pendingSeek, which prepare() hands to the seek listener. The constructor registers an
 * AdapterListener whose only active callback logs when a seek starts while ended is set.
 */
package app.player;

import android.content.ContentResolver;
import android.media.tv.TvView;

import app.account.Timestamp;
import eu.obvano.data.model.Stream;
import model.StreamType;
import playback.Callback;

import java.util.Date;
import java.util.Objects;

public final class TvViewSession extends TvInputPlayer implements PlaybackSession {

    public TvViewSession(Timestamp broadcastSession, ContentResolver contentResolver, String inputId) {
        super(contentResolver, inputId);
        // broadcastSession must be non-null whenever a seek starts while ended is set, because
        // AdapterListener checks it then.
        this.broadcastSession = broadcastSession;
        addListener(new AdapterListener());
    }

    public final Timestamp broadcastSession;
    public DateListener dateListener;
    public SeekListener seekListener;

    public Date startTime;
    public Long durationMs;
    public boolean loadRequested;

    // Broadcast only
    public Long pendingSeek;

    // region Control/State

    @Override
    public void setStream(Stream stream) {
        super.setStream(stream);
    }

    @Override
    public Stream getStream() {
        return stream;
    }

    @Override
    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    public void setDateListener(DateListener dateListener) {
        this.dateListener = dateListener;
    }

    @Override
    public void setDurationMs(Long durationMs) {
        this.durationMs = durationMs;
        // Re-arms the out-of-window load and notifies each listener: onResumed here, onStarted in
        // setStartTime.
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
        // A stored Broadcast seek goes to the seek listener, which must be a playback.Callback,
        // and is then cleared. Otherwise each listener only gets onBufferingEnded; nothing here
        // starts the TvView.
        Long pendingSeek = this.pendingSeek;
        Stream stream = getStream();

        if (stream != null
                && stream.type == StreamType.Broadcast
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
        } else {
            for (Listener listener : listeners) {
                listener.onBufferingEnded(this);
            }
        }
    }

    @Override
    public void stop() {
        Stream stream = getStream();

        if (stream != null
                && stream.type == StreamType.Broadcast) {

            // Broadcast only: the seek listener is asked for 10 seconds before getSeekPosition(),
            // so 1600000 becomes 1590000.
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
        // Resets the TvView if one is attached, clears ready, ended and pauseTime, and tells each
        // listener buffering ended. The listeners list itself is not cleared here.
        TvView tvView = this.tvView;
        if (tvView != null) {
            tvView.reset();
        }

        ready = false;
        ended = false;
        pauseTime = null;
        for (Listener listener : listeners) {
            listener.onBufferingEnded(this);
        }

        dateListener = null;
        seekListener = null;
    }

    // endregion

    // region Position/Duration

    @Override
    public long getDuration() {
        // The window length is reported only while ended is set, else -1; this also gates the
        // out-of-window load in getBufferedPosition.
        if (ended) {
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

        // Example: seekPosition 4700000 and startTime 1000000 give 3700000; a missing startTime
        // gives -1.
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

        // Outside [0, duration) and with ended set, the date listener is asked once for the seek
        // time; with no listener nothing is marked, and the check repeats.
        if (seekPosition > 0 && startOffset > 0
                && (position < 0 || getDuration() <= position) && ended && !loadRequested) {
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
        // Only Broadcast streams store a seek: buffered 600000, target 540000 and seekPosition
        // 1600000 store 1540000. Other streams ignore the call.
        if (stream != null && stream.type == StreamType.Broadcast) {
            long delta = getBufferedPosition() - position;
            long seekPosition = getSeekPosition();
            // Remember the seek for prepare()
            pendingSeek = seekPosition - delta;
        }
    }
    // endregion

    // region Listener

    public final class AdapterListener implements Listener {
        @Override
        public void onSeekStarted(PlayerControl adapter) {
            // Throws NullPointerException if broadcastSession is null while ended is set;
            // otherwise it only logs.
            if (ended) {
                Objects.requireNonNull(broadcastSession);
                timber.log.Timber.d("Reporting broadcast loaded");
            }
        }

        /**
         * This and every later callback of the adapter does nothing.
         */
        @Override
        public void onPrepared(PlayerControl adapter) {
        }

        @Override
        public void onStarted(PlayerControl adapter) {
        }

        @Override
        public void onPaused(PlayerControl adapter) {
        }

        @Override
        public void onResumed(PlayerControl adapter) {
        }

        @Override
        public void onStopped(PlayerControl adapter) {
        }

        @Override
        public void onCompleted(PlayerControl adapter) {
        }

        @Override
        public void onError(PlayerControl adapter) {
        }

        @Override
        public void onBuffering(PlayerControl adapter) {
        }

        @Override
        public void onBufferingEnded(PlayerControl adapter) {
        }

        @Override
        public void onVideoSizeChanged(PlayerControl adapter,int width , int height) {
        }

        @Override
        public void onSeekCompleted(PlayerControl adapter) {
        }

        @Override
        public void onTrackChanged(PlayerControl adapter) {

        }



        @Override
        public void onStreamChanged(PlayerControl adapter) {
        }

        @Override
        public void onAdStarted(PlayerControl adapter) {
        }
    }

    // endregion
}

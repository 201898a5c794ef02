/*
 * Runs a playback session on ExoPlayer and adds time-window logic for live and time-shifted
 * streams on top of ExoPlayerEngine. setStream loads a stream, tunes track selection and starts
 * the progress task. The position getters turn player time into milliseconds since startTime,
 * which setStartTime supplies, and setDurationMs supplies the window length. When the buffered
 * position leaves that window, the date listener is asked once to load the event at that time, and
 * loadRequested stays set until a new start or duration arrives. Multicast seeks are not done by
 * the player: seekTo stores an absolute pendingSeek that prepare() hands to the seek listener.
 */
package app.player;

import app.account.MediaUtilsKt;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import eu.obvano.data.model.Stream;
import model.StreamType;
import playback.Callback;
import timber.log.Timber;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class ExoPlayerSession extends ExoPlayerEngine implements PlaybackSession {

    public ExoPlayerSession(BitrateSetting bitrateSession, ExoPlayer builder) {
        super(bitrateSession, builder);
    }

    public DateListener dateListener;
    public SeekListener seekListener;

    /**
     * Wall-clock start of the current window; the position getters subtract it, and a null value,
     * read as 0, makes them return -1.
     */
    public Date startTime;
    public Long durationMs;
    /**
     * Set once a load for an out-of-window time has been requested, so getBufferedPosition asks
     * the date listener only once; setStartTime and setDurationMs clear it.
     */
    public boolean loadRequested;

    // Multicast only
    public Long pendingSeek;

    // region Control/State

    @Override
    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    public void setStream(Stream stream) {
        this.stream = stream;
        // Drops any queued progress task so that setting a stream again leaves at most one copy
        // posted by this method.
        handler.removeCallbacks(progressTask);
        for (Listener listener : listeners) {
            listener.onAdStarted(this);
        }
        setLoading(false);
        active = true;

        // Always return to the OSD layer first
        if (DisplayLayerSwitcher.available) {
            // The writes go through DisplayLayerSwitcher by reflection. The "0" values, logged as
            // the OSD layer, are written first whenever the switcher is available, so a stream
            // without useVideoLayer does not keep the previous stream's video layer. Any failure
            // is logged and ignored, and the stream still loads.
            try {
                Method writeMethod = DisplayLayerSwitcher.writeMethod;
                if (writeMethod != null) {
                    writeMethod.invoke(DisplayLayerSwitcher.systemControl, "media.omx.display_mode", "0");
                }
                Timber.d("Switched to OSD layer");
                if (writeMethod != null) {
                    writeMethod.invoke(DisplayLayerSwitcher.systemControl, "/sys/class/video/screen_mode", "0");
                }
                Timber.d("Video aspect ratio set");
            } catch (Throwable e) {
                Timber.e("Unable to switch to OSD layer");
                e.printStackTrace();
            }
        }

        Stream _stream = stream;
        if (_stream != null) {
            // Only streams with useVideoLayer get the "1" values, logged as the video layer and
            // full-screen aspect ratio.
            if (DisplayLayerSwitcher.available && _stream.useVideoLayer) {
                try {
                    Method writeMethod = DisplayLayerSwitcher.writeMethod;
                    if (writeMethod != null) {
                        writeMethod.invoke(DisplayLayerSwitcher.systemControl, "media.omx.display_mode", "1");
                    }
                    Timber.d("Switched to video layer");
                    if (writeMethod != null) {
                        writeMethod.invoke(DisplayLayerSwitcher.systemControl, "/sys/class/video/screen_mode", "1");
                    }
                    Timber.d("Full screen aspect ratio set");
                } catch (Throwable e) {
                    Timber.e("Unable to switch to video layer");
                    e.printStackTrace();
                }
            }

            Player _player = exoPlayer;

            // A stream without an audio or subtitle track passes null, which clears that language
            // preference; the video size cap comes from the stream's maxVideoSize.
            _player.setTrackSelectionParameters(_player.getTrackSelectionParameters().buildUpon()
                    .setPreferredAudioLanguage(_stream.audioTrack != null ? _stream.audioTrack.language : null)
                    .setPreferredTextLanguage(_stream.subtitleTrack != null ? _stream.subtitleTrack.language : null)
                    .setMaxVideoSize(_stream.maxVideoSize.getWidth(), _stream.maxVideoSize.getHeight())
                    .build());

            if (MediaUtilsKt.isLive(_stream)) {
                exoPlayer.setMediaItem(MediaUtilsKt.toMediaItem(_stream));
            } else {
                Player player = exoPlayer;
                MediaItem mediaItem = MediaUtilsKt.toMediaItem(_stream);

                Integer startS = _stream.start;
                Long start = startS != null ? (long) startS : null;

                Integer pausedAtS = _stream.pausedAt;
                Long pausedAt = pausedAtS != null ? (long) pausedAtS : null;

                // The start position in ms comes from stream.start, which wins over pausedAt; both
                // are in seconds, and the fallback is 0. For example, start 90 gives 90000.
                long position = 0;
                if (!MediaUtilsKt.isLive(_stream) && start != null) {
                    position = TimeUnit.SECONDS.toMillis(start);
                } else if (!MediaUtilsKt.isLive(_stream) && pausedAt != null) {
                    position = TimeUnit.SECONDS.toMillis(pausedAt);
                }

                player.setMediaItem(mediaItem, position);
            }

            // Playback begins as soon as the player is ready, and the progress task is posted only
            // for a non-null stream.
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);

            handler.post(progressTask);
        } else {
            // A null stream stops and empties the player and resets track selection to no language
            // preference, no size cap and track type 3 enabled.
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
            Player _player = exoPlayer;

            _player.setTrackSelectionParameters(_player.getTrackSelectionParameters().buildUpon()
                    .setPreferredAudioLanguage(null)
                    .setPreferredTextLanguage(null)
                    .setMaxVideoSize(Integer.MAX_VALUE, Integer.MAX_VALUE)
                    .setTrackTypeDisabled(3, false)
                    .build());
        }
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
        // A new window length re-arms the out-of-window load request and is announced to each
        // listener as onResumed.
        this.durationMs = durationMs;
        loadRequested = false;
        for (Listener listener : listeners) {
            listener.onResumed(this);
        }
    }

    @Override
    public void setStartTime(Date date) {
        // A new start time re-arms the out-of-window load request and is announced to each
        // listener as onStarted.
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
        // Consumes the pendingSeek stored by seekTo for a Multicast stream. It goes to the seek
        // listener, which must be a playback.Callback because of the cast, and is cleared so it
        // fires once. Other streams, or no pending seek, just call play().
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
        } else {
            exoPlayer.play();
        }
    }

    @Override
    public void stop() {
        Stream stream = getStream();

        if (stream != null && stream.type == StreamType.Multicast) {
            // For Multicast, the seek listener is asked to jump to 10 seconds before
            // getSeekPosition(), with true as its second argument; other streams use the player's
            // seekBack().
            Date date = new Date(getSeekPosition() - 10000);
            if (seekListener != null) {
                ((Callback) seekListener).onSeekTo(date, true);
            }
        } else {
            exoPlayer.seekBack();
        }
    }

    @Override
    public void reset() {
        Stream stream = getStream();
        StreamType type = stream != null ? stream.type : null;
        // Non-Multicast streams, a null stream included, move forward with seekForward();
        // Multicast does nothing.
        if (type != StreamType.Multicast) {
            exoPlayer.seekForward();
        }
    }

    @Override
    public void release() {
        // Clears listeners before releasing the player, then drops the surface and both session
        // listeners so the session holds no reference to them.
        listeners.clear();
        exoPlayer.release();

        surface = null;

        dateListener = null;
        seekListener = null;
    }

    // endregion

    // region Position/Duration

    @Override
    public long getDuration() {
        // Non-live streams report -1. Live time-shift streams for which isPrepared() is false use
        // the window length from setDurationMs (-1 if unset); other live streams use the engine's
        // duration.
        if (!isLive()) return -1;

        if (isTimeShift() && !isPrepared()) {
            Long duration = durationMs;
            return duration != null ? duration : -1L;
        } else {
            return super.getDuration();
        }
    }

    @Override
    public long getPosition() {
        // Only time-shift streams with isPrepared() false take the wall-clock path below; the
        // others return the player position if live, else -1.
        if (!isTimeShift() || isPrepared()) {
            return isLive() ? exoPlayer.getCurrentPosition() : -1;
        }

        Date wallClock = wallClockStart;
        long wallClockRelative;
        if (wallClock != null) {
            long wallClockAbsolute = wallClock.getTime();

            // The value Long.MIN_VALUE + 1, ExoPlayer's unset-time marker, becomes -1. Otherwise
            // the player position is shifted by baseOffset minus delayOffset and lagOffset before
            // the wall-clock start is added.
            long c = exoPlayer.getCurrentPosition();
            if (c == -9223372036854775807L) {
                c = -1;
            } else {
                c = baseOffset - delayOffset - lagOffset + c;
            }

            wallClockRelative = c + wallClockAbsolute;
        } else {
            wallClockRelative = -1;
        }

        Date startTime = this.startTime;
        long startOffset = startTime != null ? startTime.getTime() : 0;

        // Example: wall-clock start 1000000, player position 5000, baseOffset 2000, and
        // delayOffset and lagOffset of 500 each give 1006000; with startTime 1001000 the result is
        // 5000. If either value is not positive, the result is -1.
        return wallClockRelative > 0 && startOffset > 0
                ? wallClockRelative - startOffset
                : -1;
    }

    @Override
    public long getBufferedPosition() {
        if (!isTimeShift() || isPrepared()) {
            return super.getBufferedPosition();
        }

        // The absolute getSeekPosition() minus startTime, for example 4700000 - 1000000 = 3700000.
        long seekPosition = getSeekPosition();

        Date startTime = this.startTime;
        long startOffset = startTime != null ? startTime.getTime() : 0;

        long position = seekPosition > 0 && startOffset > 0
                ? seekPosition - startOffset
                : -1;

        // Suppose that position is negative or at least getDuration(), such as 3700000 against
        // 3600000, and the stream is live. Then the date listener is asked once to load the event
        // at the seek time. A getDuration() of -1 puts every position outside the window. With no
        // date listener nothing is marked, so the check repeats on the next call.
        if (seekPosition > 0 && startOffset > 0
                && (position < 0 || getDuration() <= position) && isLive() && !loadRequested) {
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
        // Returns without seeking whenever isPrepared() is true.
        if (isPrepared()) return;

        Stream stream = getStream();
        StreamType type = stream != null ? stream.type : null;
        if (type == StreamType.Multicast) {
            // Multicast keeps the offset from the buffered position and applies it to the absolute
            // seek time. For example, buffered 600000, target 540000 and seekPosition 1600000
            // store 1540000.
            long delta = getBufferedPosition() - position;
            long seekPosition = getSeekPosition();

            // Remember the pending seek for prepare()
            pendingSeek = seekPosition - delta;
        } else if (type == StreamType.Unicast) {
            if (isTimeShift()) {
                // Time-shift Unicast moves the engine by the same delta as the requested change on
                // this session's scale. For example, getBufferedPosition() 100000, engine buffered
                // 30000 and position 90000 give a target of 20000.
                long delta = position - getBufferedPosition();

                Long _maxValue = null;
                // The upper bound is the engine duration when positive, else now minus
                // getSeekPosition() plus the engine buffered position; with neither, the target is
                // only kept at or above 0.
                if (super.getDuration() > 0) {
                    _maxValue = super.getDuration();
                } else if (getSeekPosition() > 0) {
                    _maxValue = System.currentTimeMillis() - getSeekPosition() + super.getBufferedPosition();
                }

                long target = super.getBufferedPosition() + delta;

                // Clamp into [0, max]; without a known maximum only the lower bound applies
                if (_maxValue != null && 0L > _maxValue) {
                    // A negative maximum throws IllegalArgumentException, and no seek is made.
                    throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum "
                            + _maxValue + " is less than minimum " + 0L + ".");
                }
                if (target < 0L) {
                    target = 0L;
                } else if (_maxValue != null && target > _maxValue) {
                    target = _maxValue;
                }

                exoPlayer.seekTo(target);
            } else {
                // Non-time-shift Unicast passes the position straight to the player; streams of
                // other or no type are ignored.
                exoPlayer.seekTo(position);
            }
        }
    }

    // endregion
}

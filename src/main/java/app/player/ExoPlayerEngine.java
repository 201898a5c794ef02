/*
 * Wraps an ExoPlayer in an ExoStreamPlayer and exposes the result as a PlayerControl, forwarding
 * nearly every query and command to that adapter while keeping its own listener set. The
 * constructor registers the private Relay as the adapter's listener. Every adapter event then runs
 * syncWindow, which copies four live-window values into public fields, and calls each registered
 * listener in insertion order with this engine as the source. Subclasses must set stream before
 * calling setLoading, which hands that stream on. play is the one command that goes to ExoPlayer
 * directly.
 */
package app.player;

import android.media.tv.TvView;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.text.Cue;
import eu.obvano.data.model.Stream;
import eu.obvano.player.PlayerException;
import subtitles.PlayerConfig;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The base ExoPlayerSession extends: the ExoPlayer behind PlayerControl through the first commit's
 * {@link ExoStreamPlayer} (track lists and selection, errors, the live window offsets, the relay of the
 * player's and the ad loader's events), under the names ExoPlayerSession uses. ExoPlayerSession adds the
 * stream handling (set, prepare, seek, position).
 *
 * ExoStreamPlayer tells its one listener, {@link #relay}, of every event; the relay passes each on to this
 * player's {@link #listeners} with this player as the source, ExoStreamPlayer's onSeekableChanged as
 * onTrackChanged (StreamPlayerControl.Listener). Before it does, it copies ExoStreamPlayer's live window
 * offsets into the fields ExoPlayerSession reads ({@link #wallClockStart} and the others): ExoStreamPlayer
 * changes them only on a timeline update, which it always follows with onResumed.
 */
public abstract class ExoPlayerEngine implements PlayerControl {
    /**
     * The same setting object is passed to ExoStreamPlayer, so both read one shared bitrate state.
     */
    public final BitrateSetting bitrateSession;
    /**
     * This is the same player instance that streamPlayer wraps, which is why play can call it
     * directly.
     */
    public final ExoPlayer exoPlayer;
    /** The first commit's adapter of {@link #exoPlayer}; it does the work of this class. */
    public final ExoStreamPlayer streamPlayer;

    /** The stream being played; ExoPlayerSession sets it, then calls setLoading(false). */
    public Stream stream;
    /** The surface set last (ExoPlayerSession clears it on release). */
    public SurfaceHolder surface;
    /**
     * ExoPlayerSession sets it for each new stream, right after setLoading(false): the stream's preferred
     * audio track (multicast) or bitrate (unicast) is to be applied on the next track update.
     * setLoading(false) has already asked ExoStreamPlayer for it (its firstTrackUpdate).
     */
    public boolean active = true;

    /** ExoStreamPlayer's liveStart: wall-clock time of the live window's start, null until known. */
    public Date wallClockStart;
    /** ExoStreamPlayer's windowDuration: position of the window in its period (ms), latest value. */
    public long baseOffset;
    /** ExoStreamPlayer's startOffset: position of the window in its period (ms), first value of the timeline. */
    public long delayOffset;
    /** ExoStreamPlayer's positionOffset: player position when the window start was computed (ms). */
    public long lagOffset;

    /** Insertion-ordered; adding the same listener twice has no effect. */
    public final LinkedHashSet<PlayerControl.Listener> listeners = new LinkedHashSet<>();
    /** ExoStreamPlayer's handler (main looper) and its once-a-second progress report, which ExoPlayerSession posts. */
    public final Handler handler;
    /**
     * These are the same Runnable and Handler instances that ExoStreamPlayer holds, so posting or
     * removing the task here affects its one ticker.
     */
    public final Runnable progressTask;

    /** Passes ExoStreamPlayer's events on to {@link #listeners}. */
    public final StreamPlayerControl.Listener relay = new Relay();

    /**
     * Field initialisers, including listeners and relay, run before this body, so relay is already
     * non-null when it is registered on the last line.
     */
    public ExoPlayerEngine(BitrateSetting bitrateSession, ExoPlayer exoPlayer) {
        this.bitrateSession = bitrateSession;
        this.exoPlayer = exoPlayer;
        this.streamPlayer = new ExoStreamPlayer(bitrateSession, exoPlayer);
        this.handler = streamPlayer.getHandler();
        this.progressTask = streamPlayer.getProgressTicker();
        // Relay is the adapter's only listener from here on. Outside listeners are kept in
        // listeners and reached only through Relay.
        streamPlayer.addListener(relay);
    }

    /**
     * ExoPlayerSession calls setLoading(false) for each stream it is given, right after it set {@link #stream}:
     * the stream goes to ExoStreamPlayer, which counts as not rendered yet (isMuted() false; listeners hear
     * onError when this changes) and applies the stream's preferred tracks on its next track update.
     */
    public final void setLoading(boolean rendered) {
        // setStream reads the stream field, so a subclass must assign it before calling this
        // method, or the adapter gets the previous stream or null.
        streamPlayer.setStream(stream);
        streamPlayer.setActive(rendered);
        if (!rendered) {
            // Only the false case asks the adapter to treat its next track update as the first
            // one. Passing true changes the active flag and nothing else.
            streamPlayer.setFirstTrackUpdate(true);
        }
    }

    /** The current media item is a live stream, whose position is counted in wall-clock time. */
    public boolean isTimeShift() {
        return streamPlayer.isPlayingAd();
    }

    // region PlayerControl, as ExoStreamPlayer does it

    @Override
    public boolean isLive() {
        return streamPlayer.isLive();
    }

    @Override
    public boolean isPrepared() {
        return streamPlayer.isPrepared();
    }

    @Override
    public boolean isPlaying() {
        return streamPlayer.isPlaying();
    }

    @Override
    public boolean isMuted() {
        return streamPlayer.isMuted();
    }

    @Override
    public boolean isBuffering() {
        return streamPlayer.isBuffering();
    }

    @Override
    public boolean isAdPlaying() {
        return streamPlayer.isAdPlaying();
    }

    @Override
    public boolean isLoading() {
        return streamPlayer.isLoading();
    }

    @Override
    public boolean isCompleted() {
        return streamPlayer.isCompleted();
    }

    @Override
    public PlayerException getError() {
        return streamPlayer.getError();
    }

    /** ExoStreamPlayer leaves starting to its subclass: the player plays as soon as it is ready. */
    @Override
    public void play() {
        // ExoPlayer.play() sets playWhenReady to true, so playback begins once the player is
        // ready, without going through the adapter as pause does.
        exoPlayer.play();
    }

    @Override
    public void pause() {
        streamPlayer.pause();
    }

    @Override
    public void setSurface(SurfaceHolder surface) {
        // The surface is recorded before it is forwarded, so a subclass can read the last surface
        // set even after the adapter has used it.
        this.surface = surface;
        streamPlayer.setSurface(surface);
    }

    @Override
    public void setTvView(TvView view) {
        streamPlayer.setTvView(view);
    }

    @Override
    public void addListener(PlayerControl.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PlayerControl.Listener listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    @Override
    public long getDuration() {
        return streamPlayer.getDuration();
    }

    @Override
    public long getBufferedPosition() {
        return streamPlayer.getBufferedPosition();
    }

    @Override
    public long getSeekPosition() {
        return streamPlayer.getSeekPosition();
    }

    @Override
    public List<TrackInfo> getAudioTracks() {
        return streamPlayer.getAudioTracks();
    }

    @Override
    public List<TrackInfo> getVideoTracks() {
        return streamPlayer.getVideoTracks();
    }

    @Override
    public List<TrackInfo> getCaptionTracks() {
        return streamPlayer.getCaptionTracks();
    }

    @Override
    public void selectTrack(TrackType type, TrackInfo trackOption) {
        streamPlayer.selectTrack(type, trackOption);
    }

    @Override
    public String getTitle() {
        return streamPlayer.getTitle();
    }

    @Override
    public String getStreamUrl() {
        return streamPlayer.getStreamUrl();
    }

    @Override
    public Integer getSelectedTrackIndex() {
        return streamPlayer.getSelectedTrackIndex();
    }

    @Override
    public List<Cue> getSubtitleTracks() {
        return streamPlayer.getSubtitleTracks();
    }

    @Override
    public void setSubtitle(PlayerConfig config) {
        streamPlayer.setSubtitle(config);
    }

    @Override
    public PlayerConfig getSubtitleSelection() {
        return streamPlayer.getSubtitleSelection();
    }

    @Override
    public AdEvent.AdEventListener getAdEventListener() {
        return streamPlayer.getAdEventListener();
    }

    // endregion

    /** ExoStreamPlayer's events, passed on to {@link #listeners} as this player's. */
    private final class Relay implements StreamPlayerControl.Listener {
        /**
         * The adapter's getters map to differently named fields: getWindowDuration goes to
         * baseOffset, getStartOffset to delayOffset and getPositionOffset to lagOffset. A listener
         * that reads these fields during a callback sees the values current at that event.
         */
        private void syncWindow() {
            wallClockStart = streamPlayer.getLiveStart();
            baseOffset = streamPlayer.getWindowDuration();
            delayOffset = streamPlayer.getStartOffset();
            lagOffset = streamPlayer.getPositionOffset();
        }

        /**
         * Every callback below follows the same pattern. It refreshes the window fields first,
         * then ignores the player argument and passes this engine to each listener in insertion
         * order.
         */
        @Override
        public void onPrepared(PlayerControl player) {
            syncWindow();
            // The for-each loop iterates the live LinkedHashSet, so a listener that adds or
            // removes a listener from inside a callback causes a ConcurrentModificationException.
            for (PlayerControl.Listener listener : listeners) {
                listener.onPrepared(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onStarted(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onStarted(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onPaused(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onPaused(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onResumed(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onResumed(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onStopped(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onStopped(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onCompleted(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onCompleted(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onError(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onError(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onBuffering(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onBuffering(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onBufferingEnded(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onBufferingEnded(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onVideoSizeChanged(PlayerControl player, int width, int height) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onVideoSizeChanged(ExoPlayerEngine.this, width, height);
            }
        }

        @Override
        public void onSeekStarted(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onSeekStarted(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onSeekCompleted(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onSeekCompleted(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onTrackChanged(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onTrackChanged(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onStreamChanged(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onStreamChanged(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onAdStarted(PlayerControl player) {
            syncWindow();
            for (PlayerControl.Listener listener : listeners) {
                listener.onAdStarted(ExoPlayerEngine.this);
            }
        }
    }
}

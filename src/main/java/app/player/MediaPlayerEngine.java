/*
 * Wraps an Android MediaPlayer behind the PlayerControl interface and turns its callbacks into
 * events for a set of listeners. setStream clears all per-stream state, resets the player, starts
 * asynchronous preparation and posts a task that runs each second on the main looper.
 * MediaListener receives the player's callbacks and updates the loading, rendering, prepared and
 * error flags; each setter notifies listeners only when its value actually changes. When
 * preparation finishes, the engine picks the audio track whose language matches the stream's audio
 * track and starts playback. Caption tracks and their on/off state come from the optional
 * SubtitleState, which also serves as the subtitle manager.
 */
package app.player;

import android.media.MediaPlayer;
import android.media.tv.TvView;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.droidlogic.app.SubtitleManager;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import eu.obvano.data.model.Stream;
import eu.obvano.data.model.Track;
import eu.obvano.player.PlayerException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.LanguageCodes;
import com.google.android.exoplayer2.text.Cue;
import subtitles.PlayerConfig;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Subclasses supply reset(); the constructor already attaches the player callbacks, so a new
 * instance is ready for setStream.
 */
public abstract class MediaPlayerEngine implements PlayerControl {
    /**
     * Set by the buffering-start and buffering-end info callbacks, and set to true when a new
     * stream is set.
     */
    public boolean loading;
    public final MediaPlayer player;
    public final SubtitleState subtitleState;
    public boolean prepared;
    /**
     * Player track index of the current audio track, or -1 when none is known; getVideoTracks uses
     * it to flag the selected entry.
     */
    public int selectedTrack;
    public PlayerException error;
    public PlayerConfig subtitleOutput;
    public Stream stream;
    public boolean rendering;
    /**
     * Wall-clock time at which preparation finished; getSeekPosition uses it as the base.
     */
    public Date preparedAt;
    /**
     * First nonzero playback position seen by progressTask; 0 means none has been seen yet for
     * this stream.
     */
    public long startPosition;
    /**
     * Set by setStream so that only the first onPrepared after it tries to match the audio
     * language.
     */
    public boolean trackSelectionPending;

    // Reports progress to the listeners once per second while a stream is set
    public final Runnable progressTask = new Runnable() {
        @Override
        public final void run() {
            // Records the position once, on the first tick where the player has moved past 0;
            // setStream sets it back to 0 for the next stream.
            if (MediaPlayerEngine.this.startPosition <= 0 && MediaPlayerEngine.this.player.getCurrentPosition() > 0) {
                MediaPlayerEngine.this.startPosition = MediaPlayerEngine.this.player.getCurrentPosition();
            }
            for (PlayerControl.Listener listener : MediaPlayerEngine.this.listeners) {
                listener.onResumed(MediaPlayerEngine.this);
            }
            for (PlayerControl.Listener listener2 : MediaPlayerEngine.this.listeners) {
                listener2.onStarted(MediaPlayerEngine.this);
            }
            // Reposts itself, so the task keeps running until setStream removes it.
            MediaPlayerEngine.this.handler.postDelayed(this, 1000L);
        }
    };
    /**
     * Bound to the main looper, so progressTask and its listener calls run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keeps listeners in the order they were added; adding the same listener twice has no effect.
     */
    public final LinkedHashSet<PlayerControl.Listener> listeners = new LinkedHashSet<>();

    /**
     * A single instance handles error, info, prepared and video-size callbacks from the player.
     */
    public final class MediaListener implements MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {
        @Override
        public final boolean onError(MediaPlayer mp, int i, int i2) {
            // -1004 and -110 are MediaPlayer's I/O and timeout errors, and both are reported as
            // connectivity problems; every other error code maps to Unknown.
            MediaPlayerEngine.this.setError(i == -1004 || i == -110 ? PlayerException.ConnectivityIssue.INSTANCE : PlayerException.Unknown.INSTANCE);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call its
            // completion listener.
            return true;
        }

        @Override
        public final boolean onInfo(MediaPlayer mp, int i, int i2) {
            boolean z = true;
            // 3 means video rendering has started, 701 and 702 mean buffering started and ended,
            // and 802 means a metadata update; any other code is reported as unhandled.
            switch (i) {
                case 3:
                    MediaPlayerEngine.markRendering(MediaPlayerEngine.this);
                    break;
                case 701:
                    MediaPlayerEngine.forwardLoading(MediaPlayerEngine.this, true);
                    break;
                case 702:
                    MediaPlayerEngine.forwardLoading(MediaPlayerEngine.this, false);
                    break;
                case 802:
                    for (PlayerControl.Listener listener : MediaPlayerEngine.this.listeners) {
                        listener.onStreamChanged(MediaPlayerEngine.this);
                    }
                    break;
                default:
                    z = false;
                    break;
            }
            return z;
        }

        @Override
        public final void onPrepared(MediaPlayer mp) {
            MediaPlayerEngine.this.setPrepared(true);
            MediaPlayerEngine.this.preparedAt = new Date();
            MediaPlayerEngine mediaPlayerEngine = MediaPlayerEngine.this;
            // Track type 2 is audio, so this stores the index of the audio track the player chose
            // by default.
            mediaPlayerEngine.selectedTrack = mediaPlayerEngine.player.getSelectedTrack(2);
            if (MediaPlayerEngine.this.trackSelectionPending) {
                MediaPlayerEngine.this.trackSelectionPending = false;
                Stream stream = MediaPlayerEngine.this.stream;
                Track track = stream != null ? stream.audioTrack : null;
                String language = track != null ? track.language : null;
                if (language != null) {
                    MediaPlayer.TrackInfo[] trackInfo = MediaPlayerEngine.this.player.getTrackInfo();
                    int length = trackInfo.length;
                    int i = 0;
                    int i2 = -1;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        String language2 = trackInfo[i].getLanguage();
                        // Normalizes each player track's language before comparing it with the
                        // stream's language; the first match wins, and tracks without a language
                        // never match.
                        if (Intrinsics.areEqual(language2 != null ? LanguageCodes.normalize(language2) : null, language)) {
                            i2 = i;
                            break;
                        }
                        i++;
                    }
                    // If no track matches, i2 stays -1 and the player's default audio track is
                    // kept.
                    if (i2 >= 0 && MediaPlayerEngine.this.prepared) {
                        MediaPlayerEngine.this.player.selectTrack(i2);
                        MediaPlayerEngine.this.selectedTrack = i2;
                    }
                }
            }
            // Playback starts automatically once preparation completes, whether or not a track was
            // matched.
            MediaPlayerEngine.this.player.start();
            MediaPlayerEngine mediaPlayerEngine2 = MediaPlayerEngine.this;
            for (PlayerControl.Listener listener : mediaPlayerEngine2.listeners) {
                listener.onBufferingEnded(mediaPlayerEngine2);
            }
        }

        @Override
        public final void onVideoSizeChanged(MediaPlayer mp, int i, int i2) {
            MediaPlayerEngine mediaPlayerEngine = MediaPlayerEngine.this;
            for (PlayerControl.Listener listener : mediaPlayerEngine.listeners) {
                listener.onVideoSizeChanged(mediaPlayerEngine, i, i2);
            }
        }
    }

    public MediaPlayerEngine(MediaPlayer player, SubtitleState subtitleState) {
        this.player = player;
        this.subtitleState = subtitleState;
        this.subtitleManager = subtitleState;
        // -1 marks that no audio track is known before the first stream is prepared.
        this.selectedTrack = -1;
        MediaListener mediaListener = new MediaListener();
        attachMediaListener(mediaListener);
        // Full volume on both the left and right channels.
        player.setVolume(1.0f, 1.0f);
    }

    /**
     * Notifies listeners only on a real change, so setting the same value twice stays silent.
     */
    private final void setLoading(boolean z) {
        boolean z2 = z != this.loading;
        this.loading = z;
        if (z2) {
            Iterator<PlayerControl.Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                ((PlayerControl.Listener) it.next()).onPrepared(this);
            }
        }
    }

    private final void setRendering(boolean z) {
        boolean z2 = z != this.rendering;
        this.rendering = z;
        if (z2) {
            Iterator<PlayerControl.Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                ((PlayerControl.Listener) it.next()).onError(this);
            }
        }
    }

    public final void setPrepared(boolean z) {
        boolean z2 = z != this.prepared;
        this.prepared = z;
        if (z2) {
            Iterator<PlayerControl.Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                ((PlayerControl.Listener) it.next()).onSeekStarted(this);
            }
        }
    }

    /** The engine's subtitle manager: the same object as {@link #subtitleState}. */
    public final SubtitleManager subtitleManager;

    /** Sets (or, with null, removes) the player's error, info, prepared and video size listener. */
    public final void attachListeners(MediaListener mediaListener) {
        attachMediaListener(mediaListener);
    }

    /** Fast forward (the controls row's): the session knows how for each stream type, if at all. */
    public abstract void reset();

    /**
     * Starts a prepared player that is not playing; before preparation nothing happens, since
     * onPrepared starts playback itself. Listeners hear of it only if playback was not running.
     */
    @Override
    public void play() {
        if (this.prepared && !this.player.isPlaying()) {
            this.player.start();
            for (PlayerControl.Listener listener : this.listeners) {
                listener.onBufferingEnded(this);
            }
        }
    }

    /**
     * Installs the same object for all four callback types; calling this again replaces the
     * earlier handlers.
     */
    public final void attachMediaListener(MediaListener mediaListener) {
        MediaPlayer mediaPlayer = this.player;
        mediaPlayer.setOnErrorListener(mediaListener);
        mediaPlayer.setOnInfoListener(mediaListener);
        mediaPlayer.setOnPreparedListener(mediaListener);
        mediaPlayer.setOnVideoSizeChangedListener(mediaListener);
    }

    @Override
    public boolean isLive() {
        // True only after onPrepared and before the next setStream.
        return this.prepared;
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public Integer getSelectedTrackIndex() {
        return null;
    }

    @Override
    public List<TrackInfo> getVideoTracks() {
        // Keeps only audio-type entries (type 2), each with its player index. For example, the
        // tracks [video, audio, audio] give entries for indices 1 and 2, and the entry whose index
        // equals selectedTrack is marked as selected.
        MediaPlayer.TrackInfo[] trackInfo = this.player.getTrackInfo();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (MediaPlayer.TrackInfo trackInfo2 : trackInfo) {
            int i2 = i + 1;
            MediaPlayerTrack mediaPlayerTrack = trackInfo2.getTrackType() == 2 ? new MediaPlayerTrack(i, i == this.selectedTrack, PlayerControl.LanguageFormatter.INSTANCE.formatLanguageName(trackInfo2.getLanguage()), trackInfo2.getLanguage(), i) : null;
            if (mediaPlayerTrack != null) {
                arrayList.add(mediaPlayerTrack);
            }
            i = i2;
        }
        return arrayList;
    }

    @Override
    public String getStreamUrl() {
        String str = null;
        if (this.prepared) {
            // Reads the player's current audio track and returns its language tag, or null if the
            // player is not prepared or has no audio track.
            int selectedTrack = this.player.getSelectedTrack(2);
            if (selectedTrack >= 0) {
                str = this.player.getTrackInfo()[selectedTrack].getLanguage();
            }
        }
        return str;
    }

    @Override
    public List<Cue> getSubtitleTracks() {
        return EmptyList.INSTANCE;
    }

    @Override
    public PlayerConfig getSubtitleSelection() {
        return this.subtitleOutput;
    }

    @Override
    public List<TrackInfo> getCaptionTracks() {
        List<TrackInfo> singletonList;
        SubtitleState subtitleState = this.subtitleState;
        if (subtitleState != null) {
            // Returns a single caption entry whose selected flag mirrors the enabled state of
            // subtitleState.
            singletonList = CollectionsKt.listOf(new SubtitleTrack(null, subtitleState.enabled, null, null, 1, TrackType.Text));
        } else {
            singletonList = EmptyList.INSTANCE;
        }
        return singletonList;
    }

    @Override
    public List<TrackInfo> getAudioTracks() {
        return EmptyList.INSTANCE;
    }

    @Override
    public void setSurface(SurfaceHolder surfaceHolder) {
        this.player.setDisplay(surfaceHolder);
    }

    @Override
    public AdEvent.AdEventListener getAdEventListener() {
        return null;
    }

    @Override
    public boolean isAdPlaying() {
        return this.player.isPlaying();
    }

    /**
     * Reports the subtitle enabled flag, or false when there is no SubtitleState.
     */
    @Override
    public boolean isLoading() {
        SubtitleState subtitleState = this.subtitleState;
        if (subtitleState != null) {
            return subtitleState.enabled;
        }
        return false;
    }

    @Override
    public void setStream(Stream stream) {
        try {
            this.stream = stream;
            // Pauses while prepared is still true, because pause does nothing once prepared has
            // been cleared.
            pause();
            setLoading(false);
            setRendering(false);
            setPrepared(false);
            setError(null);
            this.preparedAt = null;
            this.selectedTrack = -1;
            this.startPosition = 0;
            // Removing the task first keeps only one progress loop running across repeated
            // setStream calls.
            this.handler.removeCallbacks(this.progressTask);
            if (stream != null) {
                // MediaPlayer must return to its idle state before setDataSource can be called
                // again.
                this.player.reset();
                this.player.setDataSource(stream.url);
                this.player.prepareAsync();
                SubtitleManager subtitleManager = this.subtitleState;
                if (subtitleManager != null) {
                    subtitleManager.setSource(stream.url);
                }
                setLoading(true);
                this.trackSelectionPending = true;
                // Starts the once-per-second progress loop for this stream.
                this.handler.post(this.progressTask);
                return;
            }
            // A null stream stops everything: captions are turned off and the player is reset, so
            // nothing stays loaded.
            SubtitleState subtitleState = this.subtitleState;
            if (subtitleState != null) {
                subtitleState.setEnabled(false);
            }
            this.player.reset();
            setPrepared(false);
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException from setDataSource escape unchanged,
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void setSubtitle(PlayerConfig playerConfig) {
        this.subtitleOutput = playerConfig;
    }

    @Override
    public void setTvView(TvView tvView) {
    }

    @Override
    public void selectTrack(TrackType trackType, TrackInfo trackInfo) {
        // A Text request with a null track turns captions off; any SubtitleTrack turns them on. A
        // MediaPlayerTrack changes the player track only for Audio requests on a prepared player.
        if (trackType == TrackType.Text && trackInfo == null) {
            SubtitleState subtitleState = this.subtitleState;
            if (subtitleState != null) {
                subtitleState.setEnabled(false);
            }
        } else if (trackInfo instanceof SubtitleTrack) {
            SubtitleState subtitleState2 = this.subtitleState;
            if (subtitleState2 != null) {
                subtitleState2.setEnabled(true);
            }
        } else if (trackInfo instanceof MediaPlayerTrack) {
            if (trackType == TrackType.Audio && this.prepared) {
                int i2 = ((MediaPlayerTrack) trackInfo).index;
                if (this.prepared) {
                    this.player.selectTrack(i2);
                    this.selectedTrack = i2;
                }
            }
        }
    }

    @Override
    public PlayerException getError() {
        return this.error;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public final void setError(PlayerException playerException) {
        // The comparison is null-safe, so moving from null to an error, or from an error back to
        // null, both count as changes.
        boolean z = !Intrinsics.areEqual(this.error, playerException);
        this.error = playerException;
        if (z) {
            Iterator<PlayerControl.Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                ((PlayerControl.Listener) it.next()).onCompleted(this);
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return this.loading;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public boolean isMuted() {
        return this.rendering;
    }

    @Override
    public void pause() {
        if (this.prepared) {
            // Reads the playing state before pausing, so listeners are told only when playback
            // really stopped.
            boolean isPlaying = this.player.isPlaying();
            this.player.pause();
            if (isPlaying) {
                Iterator<PlayerControl.Listener> it = this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerControl.Listener) it.next()).onBufferingEnded(this);
                }
            }
        }
    }

    @Override
    public long getSeekPosition() {
        // -1 means that either the player is not prepared or no start position has been seen yet.
        long j = -1;
        if (this.prepared && this.startPosition > 0) {
            Date date = this.preparedAt;
            Long preparedTime = date != null ? Long.valueOf(date.getTime()) : null;
            if (preparedTime != null) {
                // Estimates the absolute time being played from the preparation time. For example,
                // if preparation finished at 1,000,000 ms, the start position was 5,000 and the
                // current position is 8,000, then 1,000,000 - 5,000 + 8,000 = 1,003,000.
                j = preparedTime.longValue() - this.startPosition;
                j += this.player.getCurrentPosition();
            }
        }
        return j;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public void addListener(PlayerControl.Listener callback) {
        this.listeners.add(callback);
    }

    @Override
    public void removeListener(PlayerControl.Listener callback) {
        this.listeners.remove(callback);
    }

    /**
     * This static helper gives MediaListener a way to reach the private setLoading method.
     */
    public static final void forwardLoading(MediaPlayerEngine mediaPlayerEngine, boolean z) {
        mediaPlayerEngine.setLoading(z);
    }

    /**
     * MediaListener calls this helper when rendering starts; it sets rendering to true and never
     * back to false, which only setStream does.
     */
    public static final void markRendering(MediaPlayerEngine mediaPlayerEngine) {
        mediaPlayerEngine.setRendering(true);
    }

    // Rethrows checked exceptions (e.g. from setDataSource) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because generics are erased, the cast is never checked, so the original Throwable is
        // thrown as it is. The RuntimeException return type lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}

/*
 * Bridges an embedded YouTube player to Leanback's PlayerAdapter so a playback glue can drive it
 * and read its state. The constructor initializes the view and, once the player is ready, attaches
 * the inner listener and loads any video id already stored by loadVideo. The listener caches
 * state, duration, current time and loaded fraction from player events and forwards each change to
 * the adapter's callback. The getters turn those cached seconds into milliseconds and return -1
 * until the state counts as prepared. Rewind and fast-forward update the cached time at once and
 * set a flag so older position ticks are ignored until playback resumes.
 */
package app.playback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;

import androidx.leanback.media.PlayerAdapter;

import kotlin.math.MathKt;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class YouTubePlaybackAdapter extends PlayerAdapter {

    /**
     * One listener instance, so the ready callback can detach it from an earlier player before
     * attaching it to the new one.
     */
    public final PlayerStateListener stateListener = new PlayerStateListener();
    /**
     * Null until the view hands over a ready player; every control method skips the player call
     * while it is null.
     */
    public YouTubePlayer player;
    /**
     * Kept so that a video requested before the player is ready is loaded by the ready callback.
     */
    public String videoId;

    /**
     * Holds the player's last reported values, which the adapter's getters read, and relays each
     * event to the adapter's callback.
     */
    public final class PlayerStateListener extends AbstractYouTubePlayerListener {
        public PlayerState state = PlayerState.UNKNOWN;
        /**
         * All in seconds as the player reports them; getBufferedPosition multiplies loadedFraction
         * by duration.
         */
        public float duration, currentTime, loadedFraction;
        /**
         * Set by rewind and fastForward so onCurrentSecond drops ticks from before the seek;
         * cleared when the state becomes PLAYING.
         */
        public boolean seeking;

        @Override
        public final void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
        }

        @Override
        public final void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
            this.duration = duration;
            // The callback is fetched again before each notification, and nothing is sent while it
            // is null.
            var callback = YouTubePlaybackAdapter.this.getCallback();
            if (callback != null) callback.onDurationChanged(YouTubePlaybackAdapter.this);
        }

        @Override
        public final void onReady(YouTubePlayer youTubePlayer) {
            // Readiness is reported as both a play-state and a prepared-state change, so both
            // isPlaying and isPrepared are re-read.
            var callback = YouTubePlaybackAdapter.this.getCallback();
            if (callback != null) callback.onPlayStateChanged(YouTubePlaybackAdapter.this);
            callback = YouTubePlaybackAdapter.this.getCallback();
            if (callback != null) callback.onPreparedStateChanged(YouTubePlaybackAdapter.this);
        }

        @Override
        public final void onApiChange(YouTubePlayer youTubePlayer) {
        }

        @Override
        public final void onStateChange(YouTubePlayer youTubePlayer, PlayerState newState) {
            // Stored first so that isPrepared and isPlaying, queried through the callbacks below,
            // already see the new state.
            state = newState;
            var callback = YouTubePlaybackAdapter.this.getCallback();
            if (callback != null) callback.onPlayStateChanged(YouTubePlaybackAdapter.this);
            callback = YouTubePlaybackAdapter.this.getCallback();
            if (callback != null) callback.onPreparedStateChanged(YouTubePlaybackAdapter.this);

            // only the state with ordinal 5 is reported as buffering
            callback = YouTubePlaybackAdapter.this.getCallback();
            if (callback != null) callback.onBufferingStateChanged(YouTubePlaybackAdapter.this, newState.ordinal() == 5);

            // Reaching PLAYING means the seek has taken effect, so position ticks are accepted
            // again.
            if (newState == PlayerState.PLAYING) seeking = false;

            if (newState == PlayerState.ENDED) {
                callback = YouTubePlaybackAdapter.this.getCallback();
                // The glue's callback is told that playback completed.
                if (callback != null) callback.onPlayCompleted(YouTubePlaybackAdapter.this);
            }
        }

        @Override
        public final void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float loadedFraction) {
            // Example: a duration of 200 s and a fraction of 0.25 give a buffered position of
            // 50000 ms.
            this.loadedFraction = loadedFraction;
            var callback = YouTubePlaybackAdapter.this.getCallback();
            if (callback == null) return;
            callback.onBufferedPositionChanged(YouTubePlaybackAdapter.this);
        }

        @Override
        public final void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlaybackRate playbackRate) {
        }

        @Override
        public final void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlaybackQuality playbackQuality) {
        }

        @Override
        public final void onError(YouTubePlayer youTubePlayer, PlayerError error) {
            var callback = YouTubePlaybackAdapter.this.getCallback();
            // The error's ordinal serves as the numeric code and its name as the message.
            if (callback != null) callback.onError(YouTubePlaybackAdapter.this, error.ordinal(), error.name());
        }

        @Override
        public final void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
            // A tick arriving while seeking could move the position back to before the seek
            // target, so it is dropped.
            if (!seeking) updateTime(second);
        }

        /**
         * Used by position ticks and by the seek methods; each call notifies both a position
         * change and a duration change.
         */
        public final void updateTime(float time) {
            currentTime = time;
            var callback = YouTubePlaybackAdapter.this.getCallback();
            if (callback != null) callback.onCurrentPositionChanged(YouTubePlaybackAdapter.this);
            callback = YouTubePlaybackAdapter.this.getCallback();
            if (callback != null) callback.onDurationChanged(YouTubePlaybackAdapter.this);
        }
    }

    public YouTubePlaybackAdapter(YouTubePlayerView youTubePlayerView) {
        // Only the initial listener for the view; the state listener is attached separately once
        // the player exists.
        var listener = new ViewListener();
        var builder = new IFramePlayerOptions.Builder();
        builder.controls(0);
        var playerOptions = builder.build();

        youTubePlayerView.initialize(listener, true, playerOptions);
        YouTubePlayerCallback readyCallback = new YouTubePlayerCallback() {
            @Override
            public final void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                // Detaching from any earlier player first keeps the listener from receiving events
                // from two players.
                var playerListener = player;
                if (playerListener != null) playerListener.removeListener(stateListener);
                player = youTubePlayer;
                youTubePlayer.addListener(stateListener);
                var videoId = YouTubePlaybackAdapter.this.videoId;
                // With no id stored yet, the player stays idle until loadVideo is called.
                if (videoId == null) return;
                youTubePlayer.loadVideo(videoId, 0);
                var callback = YouTubePlaybackAdapter.this.getCallback();
                if (callback != null) callback.onBufferingStateChanged(YouTubePlaybackAdapter.this, true);
            }
        };
        youTubePlayerView.getYouTubePlayerWhenReady(readyCallback);
    }

    public final void loadVideo(String id) {
        // The id is stored before the null check so the ready callback can load it later; a null
        // id leaves videoId null and pauses instead.
        if ((videoId = id) != null) {
            var player = this.player;
            if (player != null) player.loadVideo(id, 0f);
            var callback = this.getCallback();
            // Buffering is reported even while the player is null, because the ready callback will
            // load the stored id and report it again.
            if (callback != null) callback.onBufferingStateChanged(this, true);
        } else {
            var player = this.player;
            if (player != null) player.pause();
        }
    }

    @Override
    public final boolean isPrepared() {
        // states with ordinals 2 to 5 count as prepared
        int ordinal = stateListener.state.ordinal();
        return ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5;
    }

    @Override
    public final boolean isPlaying() {
        // states with ordinals 3 and 5 count as playing
        int ordinal = stateListener.state.ordinal();
        return ordinal == 3 || ordinal == 5;
    }

    @Override
    public final long getBufferedPosition() {
        // Example: a 200.4 s video with fraction 0.5 gives round(100.2) = 100 s, so 100000 ms.
        return isPrepared()
                ? TimeUnit.SECONDS.toMillis(MathKt.roundToLong(stateListener.duration * stateListener.loadedFraction))
                : -1;
    }

    @Override
    public final long getDuration() {
        // Seconds are rounded to the nearest whole second first, so 12.6 s reports 13000 ms.
        return isPrepared() ? TimeUnit.SECONDS.toMillis(MathKt.roundToLong(stateListener.duration)) : -1;
    }

    @Override
    public final long getCurrentPosition() {
        return isPrepared() ? TimeUnit.SECONDS.toMillis(MathKt.roundToLong(stateListener.currentTime)) : -1;
    }

    @Override
    public final long getSupportedActions() {
        // No actions are advertised before the state counts as prepared.
        return isPrepared() ? 64L : 0;
    }

    @Override
    public final void rewind() {
        // Ten seconds back, clamped at 0, so from 4 s it seeks to 0.
        float time = Math.max(0, stateListener.currentTime - 10);
        var player = this.player;
        if (player != null) player.seekTo(time);
        // The cached time moves at once, before the player reports its new second.
        stateListener.updateTime(time);
        stateListener.seeking = true;
    }

    @Override
    public final void fastForward() {
        // Ten seconds forward, clamped at the cached duration, so from 195 s of 200 s it seeks to
        // 200.
        float time = Math.min(stateListener.currentTime + 10, stateListener.duration);
        var player = this.player;
        if (player != null) player.seekTo(time);
        stateListener.updateTime(time);
        stateListener.seeking = true;
    }

    @Override
    public final void seekTo(long timeMillis) {
        // toSeconds truncates, so 1999 ms seeks to 1 s and any fraction of a second is lost.
        float time = TimeUnit.MILLISECONDS.toSeconds(timeMillis);
        var player = this.player;
        if (player != null) player.seekTo(time);
        // Unlike rewind and fastForward, this leaves seeking unset, so the next tick can overwrite
        // the cached time.
        stateListener.updateTime(time);
    }

    @Override
    public final void pause() {
        var player = this.player;
        // Calls to pause and play do nothing until a player has been handed over.
        if (player != null) player.pause();
    }

    @Override
    public final void play() {
        var player = this.player;
        if (player != null) player.play();
    }
}

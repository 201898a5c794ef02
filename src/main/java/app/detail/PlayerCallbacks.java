package app.detail;

/**
 * Playback events and state sent to whoever drives the player.
 */
public interface PlayerCallbacks {
    void onError();

    void setPlaying(boolean z);

    void onForward();

    void setTitle(CharSequence charSequence);

    void onPause();

    void onPlay();

    void onRewind();

    void onStop();

    void onReset();

    // The player screen's own names for these events (see app.screens.PlaybackCallbacks, which
    // implements the events above through them). Other implementers need not know them.

    /** Playback started (the fragment's player was handed over: {@link #onPlay()}). */
    default void onPlaybackStarted() {
    }

    /** The prepared state changed ({@link #setPlaying(boolean)}). */
    default void onPlayingChanged(boolean isPlaying) {
    }

    /** The playback fragment's view was created ({@link #onStop()}). */
    default void onPrepared() {
    }

    /** The error or header text changed ({@link #setTitle(CharSequence)}). */
    default void onHeaderChanged(CharSequence header) {
    }

    /** The buffering state changed ({@link #onPause()}). */
    default void onBuffering() {
    }

    /** The player's playing state changed ({@link #onRewind()}). */
    default void onReady() {
    }

    /** The controls were disabled, a live stream being played ({@link #onReset()}). */
    default void onControlsHidden() {
    }

    /** The controls were enabled, a seekable stream being played ({@link #onForward()}). */
    default void onControlsShown() {
    }

    /** Playback came to its end ({@link #onError()}). */
    default void onPlaybackEnded() {
    }
}

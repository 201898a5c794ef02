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
}

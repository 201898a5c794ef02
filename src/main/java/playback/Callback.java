/*
 * Every implementation is also a PlaybackSession.SeekListener, so it fits wherever the session
 * expects that listener type.
 */
package playback;

import java.util.Date;

import app.player.PlaybackSession;

/**
 * The seek listener of a playback session: multicast streams cannot seek inside the player, so the
 * session asks the listener to restart playback at a wall-clock {@code date}; {@code paused} says
 * the session was stopped (the new stream should wait rather than play).
 */
public interface Callback extends PlaybackSession.SeekListener {
    void onSeekTo(Date date, boolean paused);
}

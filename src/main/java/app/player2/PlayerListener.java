/*
 * A callback and control contract for a player: progress, stop and volume updates, pause and seek
 * requests, and registration of YouTubePlayerListener instances.
 */
package app.player2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public interface PlayerListener {
    void onProgressUpdate(String str, float f);

    void onStop();

    void onVolumeChanged(float f);

    void pause();

    boolean addListener(YouTubePlayerListener listener);

    void onSeekRequested(String url, float startPosition);

    boolean removeListener(YouTubePlayerListener listener);
}

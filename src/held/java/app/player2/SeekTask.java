/*
 * Wraps one float, an owner object and a mode so that a single Runnable type can handle two jobs.
 * It can fan a playback value out to every listener of a ChannelRepository's player, or it can
 * seek a WebViewYouTubePlayer. All three values are fixed at construction. Each run reads them and
 * does its work once, on whichever thread executes the task.
 */
package app.player2;

import android.webkit.WebView;

import java.util.Iterator;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

public final class SeekTask implements Runnable {
    /**
     * The value that is delivered. Depending on mode it is a current second, a duration, a loaded
     * fraction or a seek target.
     */
    public final float position;
    public final Object owner;
    /**
     * Selects both the cast applied to owner and the callback that gets invoked. The switch in run
     * gives 0, 1 and 2 their own branches, and every other value falls to the seek branch.
     */
    public final int mode;

    // Modes 0 to 2 pass the value to the player's listeners; any other mode seeks the web player.
    @Override
    public final void run() {
        // Modes 0 to 2 cast owner to ChannelRepository and any other mode casts it to WebViewYouTubePlayer,
        // so a mismatched owner throws ClassCastException on run.
        switch (mode) {
            // Mode 0 reports the value as the current second, mode 1 as the video duration and
            // mode 2 as the loaded fraction. In every case each listener receives the same player
            // object from getInstance.
            case 0: {
                ChannelRepository channelRepository = (ChannelRepository) owner;
                float position = this.position;
                Iterator it = channelRepository.player.getListeners().iterator();
                while (it.hasNext()) {
                    ((YouTubePlayerListener) it.next()).onCurrentSecond(channelRepository.player.getInstance(), position);
                }
                return;
            }
            case 1: {
                ChannelRepository listenerRepository = (ChannelRepository) owner;
                float position = this.position;
                Iterator it = listenerRepository.player.getListeners().iterator();
                while (it.hasNext()) {
                    ((YouTubePlayerListener) it.next()).onVideoDuration(listenerRepository.player.getInstance(), position);
                }
                return;
            }
            case 2: {
                ChannelRepository listenerRepository = (ChannelRepository) owner;
                float position = this.position;
                Iterator it = listenerRepository.player.getListeners().iterator();
                while (it.hasNext()) {
                    ((YouTubePlayerListener) it.next()).onVideoLoadedFraction(listenerRepository.player.getInstance(), position);
                }
                return;
            }
            default: {
                WebView webView = (WebViewYouTubePlayer) owner;
                float position = this.position;
                // The float is appended in Java's default string form. A position of 12.5
                // therefore produces javascript:seekTo(12.5), which runs the page's seekTo
                // function with that number.
                webView.loadUrl("javascript:seekTo(" + position + ")");
                return;
            }
        }
    }

    public SeekTask(Object owner, float position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }
}

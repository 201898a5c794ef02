/*
 * Listener handed to the view at initialization; it inherits every callback unchanged.
 */
package app.playback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public final class ViewListener extends AbstractYouTubePlayerListener {
}

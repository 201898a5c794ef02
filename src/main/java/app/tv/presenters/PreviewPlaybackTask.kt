/*
 * Starts a muted-card preview: a suspend block supplies a stream, the holder's mediaItemFactory
 * turns it into a media item, and the shared player is set to show it on the card's surface view.
 * If either step yields null, an error is raised. That error, like any other failure in the
 * process, is only printed, so callers never see an exception.
 */
package app.tv.presenters

import androidx.core.view.isVisible
import app.tv.cards.ImageCardView
import com.google.android.exoplayer2.ExoPlayer
import eu.obvano.data.model.Stream

class PreviewPlaybackTask(
    private val block: suspend () -> Any?,
    private val holder: PreviewCardPresenter2.PreviewViewHolder,
    private val cardView: ImageCardView,
    private val player: ExoPlayer,
) {
    suspend operator fun invoke() {
        try {
            block()?.also { stream ->
                holder.mediaItemFactory?.invoke(stream)?.also { mediaItem ->
                    cardView.binding.cardSurfaceView.isVisible = true

                    player.addListener(holder.playerListener)
                    player.setVideoSurfaceView(cardView.binding.cardSurfaceView)
                    player.setMediaItem(mediaItem)
                    player.prepare()
                    // Only a Stream has a saved position; any other result plays from the start.
                    if (stream is Stream) {
                        player.seekTo(stream.position)
                    }
                    player.setPlayWhenReady(true)
                    // Set last, so the holder is flagged only once playback has been fully set up.
                    holder.previewing = true
                } ?: error("Unable to create media source")
            } ?: error("Preview stream not provided")
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}

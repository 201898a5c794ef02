/*
 * Starts a card preview: it runs the block to get preview data and maps that data through the
 * holder's mediaSourceProvider. It then attaches the holder's listener and surface to the player,
 * prepares, seeks to a Stream's startPosition and plays. Any failure, including a null mapping, is
 * printed and the preview is left inactive.
 */
package app.tv.presenters

import android.view.View
import app.tv.cards.FullWidthCardView
import com.google.android.exoplayer2.ExoPlayer
import eu.obvano.data.model.Stream

internal suspend fun HomeCardModelFullWidthPresenterWithPreview.PreviewHolder.startPreview(
    block: suspend () -> Any,
    previewHolder: HomeCardModelFullWidthPresenterWithPreview.PreviewHolder,
    cardView: FullWidthCardView,
    player: ExoPlayer
) {
    try {
        val previewData = block()
        try {
            val mediaItem = previewHolder.mediaSourceProvider?.invoke(previewData)
            if (mediaItem != null) {
                cardView.binding.cardSurfaceView.apply {
                    visibility = View.VISIBLE
                    player.addListener(previewHolder.playerListener)
                    player.setVideoSurfaceView(this)
                }
                player.setMediaItem(mediaItem)
                player.prepare()
                (previewData as? Stream)?.let {
                    player.seekTo(it.startPosition)
                }
                player.setPlayWhenReady(true)
                // Set only after every player call succeeded; if one throws, the catch leaves it
                // false.
                previewHolder.previewActive = true
                return
            } else {
                throw IllegalStateException("Unable to create media source")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/*
 * Builds the suspend block that a ViewHolder's startPreview launches. The block loads the preview,
 * maps it to a media item, shows the surface, sets the card's ratio and starts playback on the
 * shared player. previewActive is set only at the end, so a stopPreview before then only cancels
 * the job.
 */
package app.tv.presenters

import android.view.View
import app.tv.cards.HomeCardView
import com.google.android.exoplayer2.ExoPlayer
import eu.obvano.data.model.Stream

fun startPreviewCoroutine(
    block: suspend () -> Any,
    viewHolder: HomeCardModelPresenterWithPreview.ViewHolder,
    cardView: HomeCardView,
    player: ExoPlayer
): suspend () -> Unit {
    return suspend {
        // Every throwable, including cancellation and the mapping error below, is caught and
        // printed, so a failed preview leaves previewActive false.
        try {
            val item = block.invoke()
            val mediaItem = viewHolder.mediaItemMapper?.invoke(item)
            if (mediaItem != null) {
                cardView.binding.cardSurfaceView.visibility = View.VISIBLE
                // Uses the stream's ratio when both sides are positive; for example, 4 by 3 gives
                // 1.3333334. Otherwise the fallback applies, and onVideoSizeChanged may replace
                // either value later.
                cardView.previewAspectRatio =
                    if (item is Stream && item.aspectRatio.width > 0 && item.aspectRatio.height > 0) {
                        item.aspectRatio.width.toFloat() / item.aspectRatio.height
                    } else {
                        1.7777778f
                    }

                player.apply {
                    addListener(viewHolder.playerListener)
                    setVideoSurfaceView(cardView.binding.cardSurfaceView)
                    setMediaItem(mediaItem)
                    prepare()
                    // Streams resume at their saved position, while URI previews start from the
                    // beginning.
                    if (item is Stream) {
                        seekTo(item.position)
                    }
                    setPlayWhenReady(true)
                    setVolume(1f)
                }

                viewHolder.previewActive = true

            } else {
                error("Unable to create media source")
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

/*
 * Clears a stale media item from a card presenter's shared preview player when new rows appear.
 */
package app.screens

import app.tv.presenters.AdCardPresenter
import app.tv.presenters.PreviewCardPresenter2
import com.google.android.exoplayer2.Player

/**
 * Readies the shared preview player of the rows' cards once new rows are on screen: a player left
 * idle (stopped with the screen, after an error or at the end of a preview) drops the media item of
 * the card it played last, so the next selected card starts its preview on a clean player and an
 * old card's stream is never prepared again. A preview that is playing is left alone; image-only
 * cards (no preview player) have nothing to prepare.
 */
fun AdCardPresenter?.preparePreviewPlayback() {
    // A null presenter, a presenter of another type, or one without a player returns here and
    // nothing is done.
    val player = (this as? PreviewCardPresenter2)?.player ?: return
    // Both checks are needed: a playing or buffering player keeps its item, and an idle player
    // with no items has nothing to clear.
    if (player.playbackState == Player.STATE_IDLE && player.mediaItemCount > 0) {
        player.clearMediaItems()
    }
}

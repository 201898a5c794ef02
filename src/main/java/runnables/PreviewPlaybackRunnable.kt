/*
 * Runs a chain of guards before launching a preview: each early return leaves the holder
 * untouched. Only when a source, a player and a lifecycle owner are all present does it store the
 * launched job on the holder, so a later run sees it active and stops.
 */
package runnables

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.tv.cards.FullWidthCardView
import app.tv.presenters.HomeCardModelFullWidthPresenterWithPreview
import app.tv.presenters.startPreview
import kotlinx.coroutines.launch

/**
 * Posted by a full-width card once it has kept the focus for a moment: loads the card's preview
 * and plays it on the shared player, in the card's lifecycle scope. Does nothing while a preview
 * runs or loads, or when the holder is not bound.
 */
class PreviewPlaybackRunnable(
    private val holder: HomeCardModelFullWidthPresenterWithPreview.PreviewHolder,
    private val cardView: FullWidthCardView,
) : Runnable {
    override fun run() {
        if (holder.previewActive || holder.previewJob?.isActive == true) return
        val source = holder.previewSourceCoroutine ?: return
        val player = holder.player ?: return
        // A card not attached to a view tree with a lifecycle owner has no scope, so nothing
        // starts; the launched job is cancelled with that lifecycle.
        val scope = cardView.findViewTreeLifecycleOwner()?.lifecycleScope ?: return
        holder.previewJob = scope.launch {
            holder.startPreview(source, holder, cardView, player)
        }
    }
}

/*
 * The JvmName lets Java callers reach startImagePreview as a static method of ImagePreviewStarter.
 * The preview job is kept on the holder and the checks before the launch read it, so calls
 * repeated while a card stays selected start only one preview.
 */
@file:JvmName("ImagePreviewStarter")

package app.tv.presenters

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Starts the preview of an image card once it has stayed selected: runs the holder's preview task
 * and plays what it yields on the shared player, in the card's lifecycle scope. Does nothing while
 * a preview runs or loads, or when the holder is not bound.
 */
fun startImagePreview(holder: PreviewCardPresenter2.PreviewViewHolder) {
    if (holder.previewing || holder.previewJob?.isActive == true) return
    val task = holder.previewTask ?: return
    val player = holder.player ?: return
    val cardView = holder.cardView
    // A card whose view tree has no lifecycle owner starts nothing.
    val scope = cardView.findViewTreeLifecycleOwner()?.lifecycleScope ?: return
    @Suppress("UNCHECKED_CAST")
    val block = task as (suspend () -> Any?)
    holder.previewJob = scope.launch {
        PreviewPlaybackTask(block, holder, cardView, player).invoke()
    }
}

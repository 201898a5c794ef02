/*
 * Pushes guide data into the fragment's presenter when the model's revision changes, after
 * choosing which cell should hold focus. The first data for a requested channel sets the selection
 * from its indices. Later updates take it from the focused child's layout params, adjusted for how
 * the guide window moved.
 */
package app.screens

import eu.obvano.tv.views.TvGuideRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlin.math.min

class TvGuideBindUi3(private val fragment: TvGuideFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state
            .map { it.model }
            .distinctUntilChangedBy { it.revision }
            .map { it.value }
            .collect { data ->
                val oldData = fragment.presenter.guide
                // First load for a requested channel: a null index gives -1, so channelIndex 5 and
                // programIndex 2 yield position 8 and offset 3.
                if (fragment.channelId > 0L && oldData == null && data != null) {
                    fragment.selectedPosition = when (data.channelIndex) {
                        null -> -1
                        else -> data.channelIndex.toInt() + 3
                    }
                    fragment.selectedOffset = when (data.programIndex) {
                        null -> -1
                        else -> data.programIndex.toInt() + 1
                    }
                } else if (oldData != null && data != null) {
                    // Keep the focus on the same cell while the guide window moves.
                    when {
                        // Moving to an earlier date keeps the row, capped at 13, and sets the
                        // offset to Integer.MAX_VALUE.
                        data.date < oldData.date -> {
                            fragment.binding.guide.focusedChild
                                ?.let { it.layoutParams as TvGuideRecyclerView.LayoutParams }
                                ?.let {
                                    fragment.selectedPosition = min(it.row, 13)
                                    fragment.selectedOffset = Integer.MAX_VALUE
                                }
                        }
                        // A later date keeps the capped row and resets the offset to 0.
                        data.date > oldData.date -> {
                            fragment.binding.guide.focusedChild
                                ?.let { it.layoutParams as TvGuideRecyclerView.LayoutParams }
                                ?.let {
                                    fragment.selectedPosition = min(it.row, 13)
                                    fragment.selectedOffset = 0
                                }
                        }
                        // The channel window shifted up, so the focused row moves down by the
                        // shift: row 2 with offset 10 becoming 7 gives position 5.
                        data.channelOffset < oldData.channelOffset -> {
                            fragment.binding.guide.focusedChild
                                ?.let { it.layoutParams as TvGuideRecyclerView.LayoutParams }
                                ?.let {
                                    val rowDelta = oldData.channelOffset - data.channelOffset
                                    fragment.selectedPosition = it.row + rowDelta
                                    fragment.selectedOffset = it.item
                                }
                        }
                        else -> {
                            // Otherwise row and item stay as they are; with no focused child,
                            // selection in every branch is left unchanged.
                            fragment.binding.guide.focusedChild
                                ?.let { it.layoutParams as TvGuideRecyclerView.LayoutParams }
                                ?.let {
                                    fragment.selectedPosition = it.row
                                    fragment.selectedOffset = it.item
                                }
                        }
                    }
                }

                // A null guide is still handed to the presenter and refreshed, but nothing is
                // scrolled.
                fragment.presenter.guide = data
                fragment.presenter.refresh()
                if (data != null) fragment.scrollToSelection()
            }
    }
}

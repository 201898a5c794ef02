/*
 * Keeps the recordings screen's progress bar in step with the view model. The isProgressBarVisible
 * flag is read from each state, and consecutive duplicates are skipped. The handler then shows the
 * bar or removes it from the layout.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.RecordingsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Shows or hides the progress bar of the recordings screen
 * according to the view model state.
 */
class RecordingsLoadingCollector(private val fragment: RecordingsFragment) {

    private val loadingHandler = RecordingsLoadingHandler(fragment)

    suspend fun collect() {
        // Only changes of the flag reach the handler, so unrelated state updates leave the view
        // alone.
        fragment.viewModel.state
            .map { state -> state.isProgressBarVisible }
            .distinctUntilChanged()
            .collect(loadingHandler)
    }

    private class RecordingsLoadingHandler(
        private val fragment: RecordingsFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(isVisible: Boolean) {
            // false maps to GONE, so the hidden bar takes no layout space.
            fragment.viewBinding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}

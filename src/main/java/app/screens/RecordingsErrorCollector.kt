/*
 * Keeps the recordings screen's error text in step with the view model. The isErrorTextViewVisible
 * flag is read from each state, and consecutive duplicates are skipped. The handler then shows the
 * text or removes it from the layout.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.RecordingsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Shows or hides the error text of the recordings screen
 * according to the view model state.
 */
class RecordingsErrorCollector(private val fragment: RecordingsFragment) {

    private val errorViewHandler = RecordingsErrorHandler(fragment)

    suspend fun collect() {
        // Only changes of the flag reach the handler, so unrelated state updates leave the view
        // alone.
        fragment.viewModel.state
            .map { state -> state.isErrorTextViewVisible }
            .distinctUntilChanged()
            .collect(errorViewHandler)
    }

    private class RecordingsErrorHandler(
        private val fragment: RecordingsFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(isVisible: Boolean) {
            // false maps to GONE, so the hidden error text takes no layout space.
            fragment.viewBinding.textViewError.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Shows or hides the fragment's error text view from the view model's isErrorTextViewVisible flag.
 * The view is only touched when that flag changes, and invoke suspends while it collects.
 */
package app.screens

import androidx.core.view.isVisible
import eu.obvano.tv.fragments.NextPlaybackItemsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class NextPlaybackBindUiCoroutine(private val fragment: NextPlaybackItemsFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.state.map { it.isErrorTextViewVisible }.distinctUntilChanged().collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // A false value sets the view to GONE, so it takes up no layout space.
                fragment.viewBinding.textViewError.isVisible = value
            }
        })
    }
}

/*
 * Mirrors the view model's isProgressBarVisible flag onto the fragment's progress bar. Each state
 * is mapped to that flag, and consecutive equal values are dropped. Each remaining value makes the
 * bar VISIBLE or GONE.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.NextPlaybackItemsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Collects the progress bar visibility from the view model state and
 * shows or hides the progress bar.
 */
class NextPlaybackLoadingCollector(private val fragment: NextPlaybackItemsFragment) {

    private val loadingHandler = NextPlaybackLoadingHandler(fragment)

    suspend fun collect() {
        // Because of distinctUntilChanged, state updates that leave the flag unchanged, for
        // example true then true again, reach the view only once.
        fragment.viewModel.state
            .map { state -> state.isProgressBarVisible }
            .distinctUntilChanged()
            .collect(loadingHandler)
    }

    private class NextPlaybackLoadingHandler(
        private val fragment: NextPlaybackItemsFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(isProgressBarVisible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
            fragment.viewBinding.progressBar.visibility = if (isProgressBarVisible) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Copies the MAC address text from the fragment's view model state into its text view, skipping
 * emissions where the text is unchanged.
 */
package app.screens

import eu.obvano.tv.fragments.MacLoginFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal object MacLoginBindingJob {

    /**
     * Suspends until the state flow completes or the calling coroutine is cancelled.
     */
    suspend fun bind(fragment: MacLoginFragment) {
        fragment.viewModel.state
            .map { action ->
                action.macAddressTextViewText
            }
            .distinctUntilChanged()
            .collect { macText ->
                fragment.binding.macAddressText.text = macText
            }

    }

}

/*
 * Keeps the no-results text view's visibility matched to the no-data flag in the view model state
 * while the calling coroutine collects.
 */
package app.screens

import androidx.core.view.isVisible
import eu.obvano.tv.fragments.SearchFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal object SearchBindingJob {

    /**
     * Returns only when the state flow completes, so the caller's coroutine stays suspended here.
     */
    suspend fun bind(fragment: SearchFragment) {

        fragment.viewModel.state
            .map { action ->
                action.isNoDataTextViewVisible
            }
            .distinctUntilChanged()
            .collect { isNoDataTextViewVisible ->
                fragment.viewBinding.textViewNoResults.isVisible = isNoDataTextViewVisible
            }
    }
}

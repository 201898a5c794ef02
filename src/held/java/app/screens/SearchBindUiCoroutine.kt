/*
 * Mirrors the progress-bar flag of each view model state onto the progress bar, suspending for as
 * long as the state flow is collected.
 */
package app.screens

import androidx.core.view.isVisible
import eu.obvano.tv.fragments.SearchFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

private suspend fun SearchFragment.bindUi() {
    viewModel.state.map { it.isProgressBarVisible }
        .collect {
            with(viewBinding) {
                progressBar.isVisible = it
            }
        }
}

/*
 * Shows or hides the profile selection progress bar by collecting the view model's state and
 * applying only changes to its progress flag.
 */
package app.screens

import androidx.core.view.isVisible
import eu.obvano.tv.fragments.ProfileSelectionFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal object ProfileSelectionBindingJob {

    suspend fun bind(fragment: ProfileSelectionFragment) {
        // distinctUntilChanged drops repeated flags, so the view is written only when the
        // visibility value changes.
        fragment.viewModel.state
            .map { action ->
                action.isProgressBarVisible
            }
            .distinctUntilChanged()
            .collect { isProgressVisible ->
                fragment.viewBinding.progressBar.isVisible = isProgressVisible
            }
    }
}

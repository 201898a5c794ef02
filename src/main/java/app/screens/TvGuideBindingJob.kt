/*
 * Ties the guide's error text view visibility to the error flag in the view model state, and
 * writes to the view only when the flag changes.
 */
package app.screens

import androidx.core.view.isVisible
import app.screens.TvGuideFragment

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal object TvGuideBindingJob {

    suspend fun bind(fragment: TvGuideFragment) {
        // viewBinding is read on each emission, so it must stay valid while this collection runs.
        fragment.viewModel.state
            .map { action ->
                action.isErrorTextViewVisible
            }
            .distinctUntilChanged()
            .collect { isErrorTextViewVisible ->
                fragment.viewBinding.textViewError.isVisible = isErrorTextViewVisible
            }
    }
}

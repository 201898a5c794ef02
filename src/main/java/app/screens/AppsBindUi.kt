/*
 * Mirrors the view model's error into the error text view, updating only when the error changes; a
 * null error clears the text.
 */
package app.screens

import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.AppsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class AppsBindUi(private val fragment: AppsFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If toErrorMessage yields null, the generic fallback string is shown.
        fragment.viewModel.state
            .map { it.error }
            .distinctUntilChanged()
            .collect { error ->
                fragment.binding.textViewError.text = error
                    ?.run { toErrorMessage(fragment.requireContext(), false) ?: fragment.resources.getString(R.string.message_something_went_wrong) }
            }
    }
}

/*
 * Shows a state error as text in the error view, and clears the text when the error is null.
 */
package app.screens

import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.ProfileSelectionFragment
import kotlinx.coroutines.flow.FlowCollector
import app.util.LanguageCodes

internal class ProfileSelectionErrorCollector(
    private val fragment: ProfileSelectionFragment
) : FlowCollector<Throwable?> {
    override suspend fun emit(value: Throwable?) {
        fragment.binding.errorTextView.text = if (value != null)
            // The generic message is used when no specific message is found for this error.
            LanguageCodes.getErrorMessage(value, fragment.requireContext(), false)
                ?: fragment.resources.getString(R.string.message_something_went_wrong)
        else null
    }
}

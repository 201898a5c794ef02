/*
 * Copies the recordings view model's error into the fragment's error text. The text is only
 * updated when the error value changes.
 */
package app.screens

import app.util.LanguageCodes
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.RecordingsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class RecordingsErrorBinding(private val fragment: RecordingsFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.state.map { it.error }.distinctUntilChanged().collect(object : FlowCollector<Throwable?> {
            override suspend fun emit(value: Throwable?) {
                // A null error sets the text to null, which clears any earlier message.
                fragment.binding.errorText.text = value?.let {
                    // If no message is found for this error, the generic "something went wrong"
                    // string is shown instead.
                    LanguageCodes.errorMessage(
                        value,
                        fragment.requireContext(),
                        false,
                    ) ?: fragment.resources.getString(R.string.message_something_went_wrong)
                }
            }
        })
    }
}

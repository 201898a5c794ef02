/*
 * Mirrors the TV guide view model's error into the message text. The text is cleared on a null
 * error.
 */
package app.screens

import br.yplay.yplaytv.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.util.getErrorMessage

object TvGuideBindUiJob {

    suspend fun TvGuideFragment.bindUi() {
        viewModel.state
            .map { it.error }
            .distinctUntilChanged()
            .collect {
                // A non-null error shows its own message, or the generic something-went-wrong
                // string when no message is returned.
                binding.textMessage.text = it?.let {
                    it.getErrorMessage(requireContext(), consume = false)
                        ?: resources.getString(R.string.message_something_went_wrong)
                }
            }
    }

}

/*
 * Shows the view model's current error in the error text view, updating only when it changes; null
 * clears the text.
 */
package app.screens

import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.NextPlaybackItemsFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class NextPlaybackItemsBindUiJob(private val fragment: NextPlaybackItemsFragment) {
  suspend fun invokeSuspend() {
    fragment.viewModel.state.map { it.error }.distinctUntilChanged()
      .collect { error ->
        fragment.binding.textViewError.text = error?.let {
          // Falls back to the generic message when lookup returns null.
          error.lang(fragment.requireContext(), false)
            ?: fragment.resources.getString(R.string.message_something_went_wrong)
        }
      }
  }
}

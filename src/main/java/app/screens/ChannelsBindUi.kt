/*
 * Keeps the channel screen's error text in step with view model state. One extension collects the
 * error and writes its message. The other collects an error-visibility flag and hands each change
 * to a collector.
 */
package app.screens

import app.util.getErrorMessage
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.ChannelsFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object ChannelsBindUi {
    suspend fun ChannelsFragment.bindUi() {
        // distinctUntilChanged skips rewrites while the error stays the same, and a null error
        // clears the text.
        viewModel.state.map { it.error }.distinctUntilChanged().collect { error ->
            binding.errorTextView.text = error?.let {
                // When getErrorMessage gives null, the generic message is shown instead.
                getErrorMessage(it, requireContext(), false)
                    ?: getString(R.string.message_something_went_wrong)
            }
        }
    }
}

private suspend fun ChannelsFragment.bindUi() {
    // Only changes of the visibility flag reach the collector.
    this.channelViewModel.stateFlow
        .map { it.isErrorTextViewVisible }
        .distinctUntilChanged()
        .collect(ErrorVisibilityCollector(this))
}

/** Shows the error text only while the list has an error (ChannelsFragment.onViewCreated starts it). */
internal suspend fun bindErrorVisibility(fragment: ChannelsFragment) = fragment.bindUi()

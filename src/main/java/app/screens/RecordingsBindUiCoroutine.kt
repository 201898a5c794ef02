/*
 * Requests a recordings load by sending LoadRecordings to the view model's action channel.
 */
package app.screens

import app.viewmodel.RecordingsViewModel
import eu.obvano.tv.fragments.RecordingsFragment

private suspend fun RecordingsFragment.bindUiCoroutine() {
    viewModel.action.send(RecordingsViewModel.RecordingsAction.LoadRecordings)
}

/*
 * Turns one profile list fetch into a sequence of mutations for the given collector: it first
 * clears any error, then emits either the fetched profiles or the failure.
 */
package app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger
import app.viewmodel.ProfilesViewModel as ProfileSelectionViewModel
import app.viewmodel.ProfilesViewModel.ProfilesMutation
import app.viewmodel.ProfilesViewModel.ProfilesMutation.ClearErrorMutation
import app.viewmodel.ProfilesViewModel.ProfilesMutation.SetData as SetDataMutation
import app.viewmodel.ProfilesViewModel.ProfilesMutation.SetError as SetErrorMutation

class ProfileMutateJob(private val viewModel: ProfileSelectionViewModel) {
  suspend fun run(collector: FlowCollector<ProfilesMutation>) {
    // This is emitted before the request, so the collector always sees the old error cleared
    // before any new data or error arrives.
    collector.emit(ClearErrorMutation)
    try {
      val data = viewModel.profileRepository.list()
      collector.emit(SetDataMutation(data))
    } catch (error: Throwable) {
      Logger.error(error, "Failed to fetch data")
      collector.emit(SetErrorMutation(error))
    }
  }
}

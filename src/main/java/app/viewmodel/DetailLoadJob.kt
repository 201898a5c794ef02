/*
 * Loads one item's detail data into the view model's state: it publishes a loading state, waits
 * briefly, then publishes either the loaded data or the failure.
 */
package app.viewmodel

import app.account.AsyncState
import kotlinx.coroutines.delay
import eu.obvano.data.network.exceptions.MwException
import app.logging.Logger
import app.model.ItemType

class DetailLoadJob(
  private val viewModel: DetailViewModel,
  private val clearCache: Boolean,
  private val id: Long,
  private val item: ItemType,
  private val forceRemote: Boolean,
) {
  suspend fun run() {
    // With clearCache true the loading state holds null; with false it carries over the data the
    // state already held.
    viewModel.state.value = AsyncState.Loading(
      if (clearCache) null else viewModel.state.value.dataOrNull,
    )
    delay(100)
    try {
      val data = viewModel.repositories.load(id, item, forceRemote)
      viewModel.state.value = AsyncState.ResourceLoading(data)
    } catch (error: Throwable) {
      Logger.error(error, "Failed to fetch data")
      viewModel.state.value = AsyncState.Error(error)
      // Only this failure type also emits on recordingUnknownEvents, after the Error state has
      // been set.
      if (error is MwException.RecordingUnknown) {
        viewModel.recordingUnknownEvents.emit(Unit)
      }
    }
  }
}

package app.viewmodel

/**
 * Hands paging back to the state holder without adding state of its own.
 */
class FetchPreviousJob(private val viewModel: VodViewModel) {
  suspend fun run() {
    viewModel.stateHolder.fetchPrevious()
  }
}

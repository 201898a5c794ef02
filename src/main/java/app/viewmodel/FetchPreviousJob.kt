package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands paging back to the state holder without adding state of its own.
 */
class FetchPreviousJob(private val viewModel: VodListViewModel) : suspend (CoroutineScope) -> Unit {
  /** The Java caller's shape (ItemSelectedListener: `viewModel, null`); [completion] is unused. */
  constructor(viewModel: VodListViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

  /** Run as a launched block: loads the VOD rows before the loaded ones. */
  override suspend fun invoke(scope: CoroutineScope) {
    run()
  }

  suspend fun run() {
    viewModel.stateHolder.fetchPrevious()
  }
}

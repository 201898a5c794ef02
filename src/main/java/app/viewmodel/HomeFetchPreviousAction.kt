package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HomeFetchPreviousAction(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The Java caller's shape (ItemSelectedListener: `viewModel, null`); [completion] is unused. */
    constructor(viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /** Run as a launched block: loads the home rows before the loaded ones. */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    /**
     * Delegates straight to the pager; the result of fetchPrevious is returned as is.
     */
    suspend operator fun invoke() =
        viewModel.listStore.fetchPrevious()
}

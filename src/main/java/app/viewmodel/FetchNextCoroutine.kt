package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the home rows after the loaded ones ([HomeViewModel.listStore]), as the block that the home
 * screen's selection listener (ItemSelectedListener, Java) launches when the selection nears the end.
 */
class FetchNextCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    /** The Java caller's shape (`viewModel, null`); [completion] is unused. */
    constructor(viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.listStore.fetchNext()
    }
}

package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the VOD rows after the loaded ones ([VodListViewModel.listStore]), as the block that the VOD
 * screen's selection listener (ItemSelectedListener, Java) launches when the selection nears the end.
 */
class VodFetchNextCoroutine(private val viewModel: VodListViewModel) : suspend (CoroutineScope) -> Unit {
    /** The Java caller's shape (`viewModel, null`); [completion] is unused. */
    constructor(viewModel: VodListViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.listStore.fetchNext()
    }
}

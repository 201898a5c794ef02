package app.screens

import app.viewmodel.ChannelCategoriesStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by [TvFragmentWithViewModel] once its view is created: asks its view model for the
 * device's codec list. [completion] is unused (the Java caller passes null).
 */
class SupportedDecodersBindingCoroutine(
    private val owner: TvFragmentWithViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.viewModel.value as ChannelCategoriesStore).actionChannel.send(ChannelCategoriesStore.Action.Refresh)
    }
}

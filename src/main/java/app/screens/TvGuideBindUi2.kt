package app.screens

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Shows the empty-channel message only when the visibility flag actually changes.
 */
private suspend fun TvGuideFragment.bindUi2() {
    this.viewModelOf().stateFlow
        .map { it.isNoChannelsTextViewVisible }
        .distinctUntilChanged()
        .collect(NoChannelsVisibilityCollector(this))
}

/** Binds the empty-channel message for as long as the view is started (see bindUi2). */
class TvGuideBindUi2(
    private val fragment: TvGuideFragment,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.bindUi2()
}

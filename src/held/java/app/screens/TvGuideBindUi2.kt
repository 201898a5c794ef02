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

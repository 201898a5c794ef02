/*
 * Rebuilds the ProviderFragment's guided actions from view model state, but only when the actions'
 * revision changes.
 */
package app.screens

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

internal suspend fun ProviderFragment.bindUi() {
    this.fragmentViewModel.stateFlow
        .map { it.actions }
        .distinctUntilChangedBy { it.revision }
        .collect(ProviderChannelRowCollector(this))
}

/*
 * Copies each new card-model revision from the channels view model into the grid adapter, passing
 * a no-op callback and skipping states whose revision is unchanged.
 */
package app.screens

import eu.obvano.tv.fragments.TvChannelsFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

internal suspend fun TvChannelsBindContinuation(fragment: TvChannelsFragment) {
    fragment.viewModel.state.map { it.cardModels }.distinctUntilChangedBy { it.revision }
        .collect { fragment.gridFragment.itemsAdapter.setItems(it.value) { _, _ -> } }
}

/*
 * Keeps the TV events grid in step with view-model state and refreshes the adapter only when the
 * card rows' revision changes.
 */
package app.screens

import eu.obvano.tv.fragments.TvEventsFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

internal suspend fun TvEventsFragment.bindUiCoroutine() {
    viewModel
        .state
        .map { it.cardModels }
        .distinctUntilChangedBy { it.revision }
        .collect { rows ->
            gridFragment.getAdapter().setItems(rows.value) { gridFragment.onItemsUpdated() }
        }
}

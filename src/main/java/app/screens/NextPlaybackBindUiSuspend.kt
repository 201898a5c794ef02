/*
 * Collects the view model's rows and, on each new revision, cancels the running countdown and
 * replaces the rows fragment's content with a single list row built from the items. Once the rows
 * adapter has applied that list, onRowsSubmitted receives the same revision.
 */
package app.screens

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import eu.obvano.tv.fragments.NextPlaybackItemsFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

@Suppress("FunctionName")
private suspend fun NextPlaybackItemsFragment.bindNextPlaybackUi() {
    viewModel.state
        .map { it.rows }
        // Rows are only rebuilt when their revision changes
        .distinctUntilChangedBy { it.revision }
        .collect { revisioned ->
            countdownTimer.cancel()
            val fragment = rowsFragment
            val list = revisioned.value
            val adapter = ArrayObjectAdapter(fragment.cardPresenter)
            // With a null diff callback, setItems replaces every item and sends one general change
            // notification instead of per-item updates.
            adapter.setItems(list, null)
            fragment.rowsAdapter.submitList(listOf(ListRow(adapter))) {
                onRowsSubmitted(revisioned)
            }
        }
}

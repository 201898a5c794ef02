/*
 * Collects the recordings screen's rows and, whenever their revision changes, rebuilds the whole
 * list and submits it to the rows adapter. Header rows become item rows carrying their report.
 * Recordings rows become list rows with an id-and-title header and cards drawn by the fragment's
 * card presenter. Any other row type throws.
 */
package app.screens

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import app.home.model.HomeListRow
import app.home.model.HomeRow
import app.home.model.ItemRow
import eu.obvano.tv.fragments.RecordingsFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

@Suppress("FunctionName")
internal suspend fun RecordingsFragment.bindRecordingsUi() {
    // Both rowsAdapter and cardPresenter are force-unwrapped, so they must be set before this
    // runs; a null throws from inside the collector and ends the collection.
    viewModel.state
        .map { it.rows }
        // Rows are only rebuilt when their revision changes
        .distinctUntilChangedBy { it.revision }
        .collect { revisioned ->
            rowsFragment.rowsAdapter!!.submitList(
                revisioned.value.map { row ->
                    when (row) {
                        is HomeRow.HeaderRow -> ItemRow().apply { report = row.report }
                        is HomeRow.RecordingsRow -> HomeListRow(
                            rowType = row.model.rowType,
                            header = HeaderItem(
                                row.model.rowId,
                                row.model.title
                            ),
                            adapter = ArrayObjectAdapter(rowsFragment.cardPresenter!!).apply {
                                setItems(row.model.cardModels, null)
                            }
                        )
                        else -> error("Not a row of the recordings screen: $row")
                    }
                },
                null
            )
        }
}

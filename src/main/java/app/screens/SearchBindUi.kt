/*
 * Mirrors the search view model's rows into the leanback row list, building a new card adapter for
 * each row whenever the row data changes.
 */
package app.screens

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import app.home.model.HomeListRow
import eu.obvano.tv.fragments.SearchFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

internal suspend fun SearchFragment.bindUi() {
    viewModel.state
        .map { it.rows }
        .distinctUntilChangedBy { it.data }
        .collect { rows ->
            val fragment = supportFragment
            // Requires the presenter selector and row presenter to be set; a null throws and ends
            // collection.
            val presenterSelector = fragment.presenterSelector!!

            presenterSelector.submitList(rows.data.map { row ->
                HomeListRow(
                    type = row.rowType,
                    header = HeaderItem(row.rowId, row.title),
                    adapter = ArrayObjectAdapter(fragment.rowPresenter!!).also { adapter: ArrayObjectAdapter ->
                        adapter.setItems(row.cardModels, null)
                    }
                )
            }, null)
        }
}

/*
 * While the view is started, each emitted home state rebuilds the rows list, toggles the progress,
 * empty and error views, and refreshes both indicators. Errors fill the error text when there are
 * no rows, and show as a toast otherwise.
 */
package app.screens

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.lifecycle.whenStarted
import app.account.AsyncState
import app.home.model.HomeListRow
import app.home.model.ItemRow
import domain.RowStyle
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.HomeFragment
import kotlinx.coroutines.flow.collect
import app.util.errorOrNull
import app.util.toUserMessage

internal class HomeBindUiCoroutine(
    private val fragment: HomeFragment
) {
    suspend fun invokeSuspend() {
        // Collection pauses while the view lifecycle is below STARTED and is cancelled when it is
        // destroyed.
        fragment.viewLifecycleOwner.whenStarted {
            fragment.viewModel.stateHolder.state.collect { state ->
                val rowsFragment = fragment.rowsFragment
                rowsFragment.rowsAdapter!!.submitList(
                    state.rows.map { row ->
                        when (row.rowStyle) {
                            // A full-width row becomes one ItemRow holding only the first card, or
                            // null if the row has no cards.
                            RowStyle.FullWidth -> ItemRow().apply {
                                setItem(row.cardModels.firstOrNull())
                            }

                            else -> HomeListRow(
                                rowType = row.rowType,
                                headerItem = HeaderItem(row.rowId, row.title),
                                adapter = ArrayObjectAdapter(rowsFragment.viewModel!!).apply {
                                    setItems(row.cardModels, null)
                                }
                            )
                        }
                    }
                ) {
                    // This trailing block is passed to submitList as a callback, and preview
                    // playback is prepared only when rows exist.
                    if (state.rows.isNotEmpty()) {
                        rowsFragment.viewModel.preparePreviewPlayback()
                    }
                }
                fragment.viewBinding.apply {
                    progressBar.isVisible = state.rows.isEmpty() && state.loadState is AsyncState.Loading
                    textViewNoData.isVisible = state.rows.isEmpty() && state.loadState is AsyncState.ResourceLoading
                    // The error message falls back to a generic string when the state carries no
                    // error that can be converted.
                    textViewError.text = if (state.rows.isEmpty() && state.loadState is AsyncState.Error) {
                        state.loadState.errorOrNull()?.toUserMessage(fragment.requireContext(), false)
                            ?: fragment.resources.getString(R.string.message_something_went_wrong)
                    } else {
                        null
                    }
                    // Visibility follows the text, so the view hides whenever the null branch
                    // above cleared it.
                    textViewError.isVisible = textViewError.text.isNotEmpty()
                }
                fragment.updateTopIndicator()
                fragment.updateBottomIndicator()
                // With rows already on screen, an error shows as a short toast instead of
                // replacing the content, and this repeats on each such emission.
                if (state.rows.isNotEmpty() && state.loadState is AsyncState.Error) {
                    Toast.makeText(
                        fragment.requireContext(),
                        state.loadState.errorOrNull()?.toUserMessage(fragment.requireContext(), false)
                            ?: fragment.resources.getString(R.string.message_something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

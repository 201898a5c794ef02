/*
 * Connects the search screen to its view model and to analytics. bindUi collects the view model's
 * state in the caller's coroutine, rebuilds the results fragment's rows from each new rows
 * revision, and then sets the no-results and error texts held in the parent screen's view.
 * trackSearchEvent stands apart and logs one event per call.
 */
package eu.obvano.tv.fragments

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row
import app.detail.AsyncListAdapter
import app.home.model.HomeListRow
import app.screens.BaseAnalyticsFragment
import app.util.getErrorMessage
import app.viewmodel.SearchViewModel
import br.yplay.yplaytv.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Shows the search state on the search screen until the calling coroutine ends: each new list of
 * result rows goes to the results adapter (one card row per result row, its cards shown by the
 * screen's preview card presenter), and the error and no-results texts follow the state.
 */
suspend fun SearchViewModel.bindUi(fragment: SearchFragment.SupportFragment) {
    // Only a new rows revision passes this filter, so the no-results and error texts below also
    // change only together with a new revision.
    state.distinctUntilChangedBy { it.rows.revision }.collect { state ->
        @Suppress("UNCHECKED_CAST")
        val resultsAdapter = fragment.resultsAdapter as AsyncListAdapter<Row>
        // Without a card presenter the whole state is skipped, texts included; a later revision
        // tries again.
        val cardPresenter = fragment.playbackHelper ?: return@collect
        // Every revision builds new HomeListRow objects, each with its own new ArrayObjectAdapter
        // of cards.
        resultsAdapter.submitList(state.rows.value.map { row ->
            HomeListRow(
                row.rowType,
                HeaderItem(row.rowId, row.title),
                ArrayObjectAdapter(cardPresenter).apply { setItems(row.cardModels, null) },
            )
        })
        // The texts belong to the parent fragment's view. While it has none, they keep their last
        // values.
        val screen = fragment.parentFragment?.view ?: return@collect
        screen.findViewById<TextView>(R.id.textViewNoResults)?.isVisible = state.isNoDataTextViewVisible
        screen.findViewById<TextView>(R.id.textViewError)?.apply {
            isVisible = state.isErrorTextViewVisible
            // A null error clears the text. A null message from getErrorMessage falls back to the
            // generic string.
            text = state.error?.let { error ->
                error.getErrorMessage(context, consume = false)
                    ?: context.getString(R.string.message_something_went_wrong)
            }
        }
    }
}

/** Logs a search for [searchTerm] (the analytics "search" event), for the signed-in profile if any. */
fun BaseAnalyticsFragment.trackSearchEvent(searchTerm: String) {
    // Without an analytics instance nothing is logged.
    val analytics = analytics ?: return
    val params = Bundle().apply {
        putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        // profile_id is added only when a profile is present, so a search without one carries just
        // the term.
        profile.profile?.let { putLong("profile_id", it.id) }
    }
    analytics.logEvent(FirebaseAnalytics.Event.SEARCH, params)
}

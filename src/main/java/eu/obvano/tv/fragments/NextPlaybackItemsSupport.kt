/*
 * Exposes the next-playback view model's state as separate change-only flows, and packages the
 * loaded cards for the rows fragment. Each visibility flow maps one field of the state and drops
 * repeats. nextPlaybackItemNotifier emits only when the rows' revision changes, pairing the cards
 * with the first card as the pending item. NextPlaybackItems.items then builds one ListRow of
 * those cards with a card presenter selector from Koin.
 */
package eu.obvano.tv.fragments

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import app.account.AnalyticsEvent
import app.detail.TimeListener
import app.home.model.HomeCardModel
import app.model.ItemType
import app.screens.BaseAnalyticsFragment
import app.tv.presenters.ItemTypePresenterSelector
import app.viewmodel.NextPlaybackItemsViewModel
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/** Logs the selection of a card by its id, with no search term and no row type. */
internal fun BaseAnalyticsFragment.logContentSelect(contentType: ItemType?, contentId: Long, selectionType: AnalyticsEvent) {
    // Converts the Long id to the String the base logger takes, with a null search term and row
    // type.
    logContentSelect(contentType, contentId.toString(), selectionType, null, null)
}

/** Plays a channel at the given start; the flag is always false (see TimeListener.Defaults). */
internal fun TimeListener.onSchedule(itemId: Long, date: Date?) {
    // The third argument is always false here.
    onSchedule(itemId, date, false)
}

/** Whether the progress bar shows (the state's isProgressBarVisible), on each change. */
internal val NextPlaybackItemsViewModel.loadingVisibleStateNotifier: Flow<Boolean>
    get() = state.map { it.isProgressBarVisible }.distinctUntilChanged()

/** Whether the error text shows (the state's isErrorTextViewVisible), on each change. */
internal val NextPlaybackItemsViewModel.errorVisibleStateNotifier: Flow<Boolean>
    get() = state.map { it.isErrorTextViewVisible }.distinctUntilChanged()

/** Whether a next item is ready to play, so the countdown to it runs: true once the loaded rows hold a card. */
internal val NextPlaybackItemsViewModel.loadingFlow: Flow<Boolean>
    get() = state.map { !it.isProgressBarVisible && it.rows.value.isNotEmpty() }.distinctUntilChanged()

/** Whether loading failed (the state holds an error), on each change. */
internal val NextPlaybackItemsViewModel.errorFlow: Flow<Boolean>
    get() = state.map { it.error != null }.distinctUntilChanged()

/** The loaded cards on each new revision, with the first one as the item the countdown plays. */
internal val NextPlaybackItemsViewModel.nextPlaybackItemNotifier: Flow<NextPlaybackItems>
    get() = state.map { it.rows }
        .distinctUntilChangedBy { it.revision }
        .map { rows -> NextPlaybackItems(rows.value, rows.value.firstOrNull()) }

/** One load of next items: the cards, shown as one row, and the card played when the countdown ends. */
internal class NextPlaybackItems(val cards: List<HomeCardModel>, val pendingItem: HomeCardModel?) {
    /** The rows for the rows fragment: a single row of the cards, presented by the card presenter selector. */
    val items: List<Row>
        get() {
            // The selector is resolved from Koin with two null parameters each time items is read,
            // so each read builds a new row and adapter.
            val presenterSelector = KoinJavaComponent.get<ItemTypePresenterSelector>(
                ItemTypePresenterSelector::class.java, null, { parametersOf(null, null) },
            )
            // An empty cards list still produces one ListRow, whose adapter is empty.
            val adapter = ArrayObjectAdapter(presenterSelector)
            adapter.setItems(cards, null)
            // The ListRow has no header.
            return listOf(ListRow(adapter))
        }
}

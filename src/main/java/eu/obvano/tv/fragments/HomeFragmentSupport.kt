/*
 * Adapts HomeFragment's calls to the names its view model, pager state and base fragment actually
 * use. The analytics getters and state properties only forward values. The reminder pair updates
 * the card's list entry in listStore and then sets or unsets the reminder. setupRowsFragment
 * attaches click navigation and routes every adapter change into one callback, so the fragment can
 * react to pages loading or rows being refreshed.
 */
package eu.obvano.tv.fragments

import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ObjectAdapter
import app.account.AnalyticsEvent
import app.account.AsyncState
import app.home.model.HomeCardModel
import app.model.ItemType
import app.screens.BaseAnalyticsFragment
import app.screens.HomeNavControllerLazy
import app.vod2.HomeScreenState
import app.viewmodel.HomeViewModel
import app.viewmodel.UnsetReminderJob
import app.viewmodel.setReminder
import app.viewmodel.updateItem
import app.viewmodel.withMyListItem
import eu.obvano.data.model.MyListItem

/*
 * What HomeFragment calls under names that its view model, pager state and base fragment hold
 * under others.
 */

/** The analytics events HomeFragment passes as values (Java singletons, read through INSTANCE). */
internal val CategoryDetailEvent: AnalyticsEvent get() = AnalyticsEvent.CategoryDetailEvent.INSTANCE
/**
 * Each getter reads the singleton on every access and keeps no copy of its own.
 */
internal val EventDetailEvent: AnalyticsEvent get() = AnalyticsEvent.EventDetailEvent.INSTANCE
internal val ImageDetailEvent: AnalyticsEvent get() = AnalyticsEvent.ImageDetailEvent.INSTANCE
internal val RecordingDetailEvent: AnalyticsEvent get() = AnalyticsEvent.RecordingDetailEvent.INSTANCE
internal val VodDetailEvent: AnalyticsEvent get() = AnalyticsEvent.VodDetailEvent.INSTANCE
internal val WebDetailEvent: AnalyticsEvent get() = AnalyticsEvent.WebDetailEvent.INSTANCE
internal val ChannelPlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.ChannelPlaybackEvent.INSTANCE
internal val EventPlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.EventPlaybackEvent.INSTANCE
internal val RecordingPlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.RecordingPlaybackEvent.INSTANCE
internal val VodPlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.VodPlaybackEvent.INSTANCE
internal val YouTubePlaybackEvent: AnalyticsEvent get() = AnalyticsEvent.YouTubePlaybackEvent.INSTANCE

/** Logs the selection of a card: its type, its id as the content id, and how it was opened. */
internal fun BaseAnalyticsFragment.trackItemClick(item: ItemType, itemId: Long, event: AnalyticsEvent) {
    // The numeric id is sent as a string, and the search term and row are null.
    logContentSelect(item, itemId.toString(), event, null, null)
}

/** The load state of the pages loaded so far. */
internal val <T> HomeScreenState<T>.state: AsyncState<List<T>> get() = loadState

/** The index of the first row of the next page; null when the last page is loaded. */
internal val <T> HomeScreenState<T>.nextKey: Int? get() = nextIndex

/** The index of the first loaded row; null when the first page is loaded. */
internal val <T> HomeScreenState<T>.previousKey: Int? get() = previousIndex

/** Reloads the page that holds [row] (relative to the first loaded row), or everything for null. */
internal fun HomeViewModel.refreshList(row: Int?) = refreshList(index = row)

/** The reminder that the card's my-list entry carries; null when it has none or is not listed. */
internal val HomeCardModel.eventId: Int? get() = myListItem?.reminderTime

/** The card's bell ([HomeFragment]'s onReminderClick): the item is listed with a reminder (SetReminderCoroutine). */
@Suppress("UNUSED_PARAMETER")
internal suspend fun HomeViewModel.addToMyList(itemId: Long, itemType: ItemType, reminderTime: Int?) {
    // A card that is not listed yet gets its entry at once, which the reminder's early update then marks: its bell
    // shows the reminder set, and the next OK on it unsets the reminder.
    listStore.update { state ->
        state.copy(items = state.items.updateItem(itemId) { it.withMyListItem(it.myListItem ?: MyListItem(itemId, null, itemType)) })
    }
    // Runs only after the store update above, so setReminder sees the card as listed.
    setReminder(itemId, itemType)
}

/**
 * The bell of a card that is listed: a reminder that is set is unset (UnsetReminderJob); an entry with no reminder
 * gets it set again, as [addToMyList] does.
 */
internal suspend fun HomeViewModel.removeFromMyList(itemId: Long, itemType: ItemType, reminderTime: Int?) {
    // A null reminder time routes to addToMyList; for example, a listed card with no reminder gets
    // its reminder set rather than unset.
    if (reminderTime == null) return addToMyList(itemId, itemType, null)
    // Otherwise the reminder is unset through UnsetReminderJob, using the arguments as given.
    UnsetReminderJob(this, itemId, itemType, itemId).run()
}

/**
 * Opens the detail or player of a clicked card through the activity's navigation graph, and
 * calls [onRowsChanged] whenever the rows fragment's rows change (loaded pages, refreshed rows).
 */
internal fun HomeFragment.setupRowsFragment(rowsFragment: RowsSupportFragment, onRowsChanged: () -> Unit) {
    // Adds the base fragment's click navigation to the rows, taking the nav controller lazily from
    // HomeNavControllerLazy.
    BaseAnalyticsFragment.`addContentNavigation$default`(this, rowsFragment, false, HomeNavControllerLazy(this), 0, null)
    // When the rows fragment has no adapter yet, no observer is registered and onRowsChanged never
    // fires.
    rowsFragment.adapter?.registerObserver(object : ObjectAdapter.DataObserver() {
        // Every kind of adapter change, whether a full change, a range change, an insert, a
        // removal or a move, calls the same callback.
        override fun onChanged() = onRowsChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onRowsChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onRowsChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onRowsChanged()
        override fun onItemMoved(fromPosition: Int, toPosition: Int) = onRowsChanged()
    })
}

/** The rows' preview player; null when the rows play no preview. */
internal val app.screens.PlayerRowsFragment.player: com.google.android.exoplayer2.ExoPlayer? get() = rowsPlayer

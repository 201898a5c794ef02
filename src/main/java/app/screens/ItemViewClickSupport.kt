/*
 * Bridges for click logging, playback, profiles, adapters, controls and notifications. Each
 * extension forwards to one member of the class it extends and passes its arguments on in order.
 * The TimeListener extensions call into each other by name: showChannel reaches onSchedule, and
 * the two-argument onSchedule and onCancel forward to onCancel and onTick.
 */
package app.screens

import app.account.AnalyticsEvent
import app.detail.AsyncListAdapter
import app.detail.TimeListener
import app.model.ItemType
import content.RowType
import eu.obvano.data.model.Profile
import java.util.Date
import kotlinx.coroutines.flow.flow
import app.home.model.ListEntry
import app.tv.cards.NotificationCard
import app.viewmodel.NotificationsTransformAction
import app.viewmodel.NotificationsViewModel
import eu.obvano.tv.fragments.NotificationsFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Logs the selection of a clicked card: its type, its id as the content id, how it opens and its row's type. */
internal fun BaseAnalyticsFragment.trackItemClick(itemType: ItemType?, itemId: Long, event: AnalyticsEvent, rowType: RowType? = null) {
    // The id is logged as its decimal text, so 42L becomes "42". The fourth argument is always
    // null, and rowType stays null unless the caller passes one.
    logContentSelect(itemType, itemId.toString(), event, null, rowType)
}

/** Plays a channel at the given start (TimeListener.onSchedule; the flag is always false). */
internal fun TimeListener.showChannel(channelId: Long, date: Date?) {
    onSchedule(channelId, date, false)
}

/** Plays a VOD item (the listener's VOD call, onCancel). */
internal fun TimeListener.onSchedule(programId: Long, byRemote: Boolean) {
    onCancel(programId, byRemote)
}

/** Plays a recording (the listener's recording call, onTick). */
internal fun TimeListener.onCancel(programId: Long, byRemote: Boolean) {
    onTick(programId, byRemote)
}

/** Whether the profile is locked by its PIN. */
internal val Profile.isLocked: Boolean
    get() = pinLocked

/** The items of a differ-backed adapter. */
internal val <T> AsyncListAdapter<T>.currentList: List<T>
    get() = differ.currentList

/** Shows or hides the player's controls overlay. */
internal fun PlaybackBaseFragment.setControlsVisible(visible: Boolean) {
    setOverlayVisible(visible)
}

/** Whether the notification card shows its dismiss action (the card's delete mode). */
internal val NotificationCard.isDeleteMode: Boolean
    get() = dismissExpanded

/** Dismisses all: every stored notification is deleted (NotificationsTransformAction), and its action reloads the list. */
internal suspend fun NotificationsFragment.bindAdapter() {
    // The view model is resolved through Koin on each call rather than held by this function.
    val viewModel = getViewModel<NotificationsViewModel>()
    // Every value the NotificationsTransformAction block emits is sent on to the view model's
    // action channel. Because send suspends while the channel cannot take a value, this returns
    // only after the block finishes and every value is queued.
    flow(NotificationsTransformAction(viewModel)).collect { viewModel.actionChannel.send(it) }
}

/** Removes one notification from the list (a stored one is deleted, and the list reloads). */
internal suspend fun NotificationsFragment.removeNotification(entry: ListEntry.NotificationEntry) {
    // The view model is given the entry's notification, not the entry itself.
    getViewModel<NotificationsViewModel>().dismiss(entry.notification)
}

/*
 * Builds the notifications list by loading notifications on the repository's IO dispatcher and
 * sorting them into pinned, today, yesterday and earlier groups. Each non-empty group is flattened
 * under its divider, with a trailing EmptyEntry. If any notification is unseen, all are marked
 * seen before the list is emitted. Any throwable, including one from marking, is logged and
 * emitted as SetNotificationError instead.
 */
package app.viewmodel

import app.logging.Logger
import app.model.Notification
import android.text.format.DateUtils
import app.home.model.ListEntry
import app.home.model.ListEntry.DateDivider
import app.home.model.ListEntry.EmptyEntry
import app.home.model.ListEntry.NotificationEntry
import app.viewmodel.NotificationsViewModel.NotificationMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

internal suspend fun NotificationsViewModel.mutate(collector: FlowCollector<NotificationMutation>) {
    try {
        // With no repository the list is empty, so the result is empty and nothing is marked seen.
        val notifications = notificationRepository?.let { repository ->
            withContext(repository.ioDispatcher) {
                repository.findNotifications()
            }
        } ?: emptyList()

        val pinnedNotifications: MutableList<Notification> = mutableListOf()
        val todayNotifications: MutableList<Notification> = mutableListOf()
        val yesterdayNotifications: MutableList<Notification> = mutableListOf()
        val earlierNotifications: MutableList<Notification> = mutableListOf()

        for (notification in notifications) {
            when {
                // Pinned is checked first, so a pinned notification lands only in the pinned group
                // whatever its date.
                notification.pinned -> pinnedNotifications += notification
                !DateUtils.isToday(notification.date.time) -> {
                    // Adding one day tests for yesterday: 23:00 yesterday plus 24 hours is 23:00
                    // today, so it goes to yesterday; anything older, or dated after today, goes
                    // to earlier.
                    val d2 = notification.date.time + TimeUnit.DAYS.toMillis(1)
                    if (DateUtils.isToday(d2)) {
                        yesterdayNotifications += notification
                    } else {
                        earlierNotifications += notification
                    }
                }
                else -> todayNotifications += notification
            }
        }

        val adapterData = mutableListOf<ListEntry>()

        addGroup(adapterData, DateDivider(1), pinnedNotifications)
        addGroup(adapterData, DateDivider(2), todayNotifications)
        addGroup(adapterData, DateDivider(3), yesterdayNotifications)
        addGroup(adapterData, DateDivider(4), earlierNotifications)

        // The EmptyEntry goes last, and only when some group was added; no notifications gives an
        // empty list.
        if (adapterData.isNotEmpty()) {
            adapterData += EmptyEntry.INSTANCE
        }

        val hasUnseenData =
            notifications.fold(false) { acc, notification -> acc || !notification.seen }
        if (hasUnseenData) {
            notificationRepository?.let { repository ->
                withContext(repository.ioDispatcher) {
                    repository.markAllSeen()
                }
            }
        }

        collector.emit(NotificationMutation.SetNotifications(adapterData))
    } catch (ex: Throwable) {
        Logger.error(ex, "Failed to fetch data")
        collector.emit(NotificationMutation.SetNotificationError(ex))
    }
}

private fun addGroup(
    out: MutableList<ListEntry>,
    dateDivider: DateDivider,
    notifications: List<Notification>
) {
    // An empty group adds nothing, not even its divider.
    if (notifications.isNotEmpty()) {
        out += dateDivider

        notifications.forEach { notification ->
            out += NotificationEntry(notification)
        }
    }
}

/*
 * Gives the app one place to store, list, mark and remove local notifications. Single writes and
 * clears go straight to notificationDao. Dated deletion, deletion by id and listing are handed to
 * top-level functions that take this repository. No method here switches dispatcher, so the caller
 * decides where the work runs.
 */
package app.repository

import app.model.Notification
import app.vod.ListSyncRepository
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The locally stored notifications, kept in [notificationDao] (a [ListSyncRepository]). Its calls
 * run on the caller's dispatcher; [ioDispatcher] is the one callers switch to.
 */
abstract class NotificationRepository {
    /**
     * Backs every call. markAllSeen reads the whole local list through it and writes every item
     * back.
     */
    abstract val notificationDao: ListSyncRepository
    /**
     * Exposed for callers; this class's own methods never switch to it.
     */
    abstract val ioDispatcher: CoroutineDispatcher

    /** Removes the notifications dated before [date]. */
    suspend fun deleteAllBefore(date: Date) = NotificationDeleteAllBefore(this, date)

    /** Stores [notification], replacing a stored one with the same id. */
    suspend fun insertNotification(notification: Notification) = notificationDao.saveItem(notification)

    /** Removes every stored notification. */
    suspend fun removeNotificationsCache() = notificationDao.clearAll()

    /** Removes the notification with this [id], if stored. */
    suspend fun deleteNotification(id: Long) = NotificationDeleteWithId(this, id)

    /** The same as [deleteNotification]. */
    suspend fun dismissAndDelete(id: Long) = deleteNotification(id)

    /** The stored notifications (see NotificationFindAll). */
    suspend fun findNotifications(): List<Notification> = NotificationFindAll(this)

    /** Stores every notification again marked as seen. */
    suspend fun markAllSeen() = notificationDao.saveAll(notificationDao.loadLocal().map { it.copy(seen = true) })
}

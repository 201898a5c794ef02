/*
 * Two suspend extensions for notifications: one reads the system provider's list on the
 * repository's IO dispatcher, suspending the caller until the read ends, and the other hands a
 * list to the notification DAO's merge.
 */
package app.detail

import app.model.Notification
import app.repository.NotificationRepository
import app.repository.SystemNotificationFindAllCoroutine
import app.repository.SystemNotificationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Every notification of the TV's notification provider, read on the repository's IO dispatcher. */
@Suppress("UNCHECKED_CAST")
internal suspend fun SystemNotificationRepository.findAll(): List<Notification> =
    withContext(ioDispatcher, SystemNotificationFindAllCoroutine(this, null) as suspend CoroutineScope.() -> List<Notification>)

/** Merges [notifications] into the stored ones (updateSystemNotifications' merge). */
internal suspend fun NotificationRepository.update(notifications: List<Notification>) {
    // How new and stored rows combine is up to the DAO; the list, empty or not, is passed on
    // untouched.
    notificationDao.merge(notifications)
}

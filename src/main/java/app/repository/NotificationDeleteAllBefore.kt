/*
 * Forwards the cutoff date unchanged to the notification DAO's deleteBefore.
 */
package app.repository

import java.util.Date

suspend fun NotificationDeleteAllBefore(
    repository: NotificationRepository,
    date: Date
) {
    repository.notificationDao.deleteBefore(date)
}

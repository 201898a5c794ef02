/*
 * Hands the whole notification list to the DAO's merge call at once.
 */
package app.repository

import app.model.Notification

suspend fun updateSystemNotifications(repository: NotificationCleaner, information: List<Notification>) {
    repository.notificationDao.merge(information)
}

/*
 * Stores one notification by passing it to the DAO's saveItem call.
 */
package app.repository

import app.model.Notification

suspend fun insert(repository: NotificationCleaner, notification: Notification) {
    repository.notificationDao.saveItem(notification)
}

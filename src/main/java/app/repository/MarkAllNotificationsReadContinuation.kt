/*
 * Handles mark-all-as-read by calling clearAll on the repository's notification DAO.
 */
package app.repository

suspend fun markAllAsRead(repository: NotificationCleaner) {
    repository.notificationDao.clearAll()
}

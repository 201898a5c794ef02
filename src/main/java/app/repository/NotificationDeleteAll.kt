/*
 * Forwards a delete-all request unchanged to the repository's notification DAO.
 */
package app.repository

suspend fun NotificationDeleteAll(repository: NotificationRepository) {
    repository.notificationDao.clearAll()
}

/*
 * Returns whatever the notification DAO's loadLocal yields, with no further processing.
 */
package app.repository

suspend fun NotificationFindAll(repository: NotificationRepository) =
    repository.notificationDao.loadLocal()

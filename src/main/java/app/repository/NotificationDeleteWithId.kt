/*
 * Forwards one notification id unchanged to the notification DAO's deleteById.
 */
package app.repository

suspend fun NotificationDeleteWithId(
    repository: NotificationRepository,
    id: Long
) {
    repository.notificationDao.deleteById(id)
}

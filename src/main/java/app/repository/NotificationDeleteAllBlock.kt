/*
 * Wraps the delete-all function for notifications as a suspend block taking a CoroutineScope, so
 * it fits where such a block is expected.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

/**
 * The deletion of every stored notification (the function [NotificationDeleteAll]) as a block to
 * run in withContext, the form NotificationsTransformAction hands it over in.
 */
class NotificationDeleteAll(private val repository: NotificationCleaner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast requires the given NotificationCleaner to be a NotificationRepository; any
        // other implementation fails here with ClassCastException.
        NotificationDeleteAll(repository as NotificationRepository)
    }
}

/*
 * Deletes the notification that a DismissNotification action names through the view model's
 * repository, logs any failure, and then emits DismissAll whether the delete ran, failed or was
 * skipped.
 */
package app.viewmodel

import app.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

class DismissNotificationCoroutine(
    private val action: NotificationsViewModel.NotificationAction,
    private val viewModel: NotificationsViewModel
) {
    suspend operator fun invoke(flow: FlowCollector<NotificationsViewModel.NotificationAction>) {
        try {
            // With no repository set, nothing is deleted and nothing is logged.
            viewModel.notificationRepository?.let {
                val notificationId = (action as NotificationsViewModel.NotificationAction.DismissNotification).component1()
                it.deleteNotification(notificationId)
            }
        } catch (throwable: Throwable) {
            Logger.error(throwable, "Failed to dismiss notification")
        }
        flow.emit(NotificationsViewModel.NotificationAction.DismissAll)
    }
}

/*
 * Runs as the body of a flow for the dismiss-all action: it deletes every notification through the
 * view model's repository, then emits DismissAll to the collector.
 */
package app.viewmodel

import app.logging.Logger
import app.repository.NotificationDeleteAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class NotificationsTransformAction(private val viewModel: NotificationsViewModel) :
    suspend (FlowCollector<NotificationsViewModel.NotificationAction>) -> Unit {

    override suspend fun invoke(state: FlowCollector<NotificationsViewModel.NotificationAction>) {
        try {
            // With no repository, deletion is skipped; a failure is only logged, so DismissAll
            // below is still emitted.
            viewModel.notificationRepository?.run {
                withContext(ioDispatcher, NotificationDeleteAll(this@run))
            }
        } catch (exception: Throwable) {
            Logger.error(exception, "Failed to dismiss notifications")
        }

        state.emit(NotificationsViewModel.NotificationAction.DismissAll)
    }
}

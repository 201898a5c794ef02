/*
 * Turns a collector of errors into a collector of notification states by passing on each state's
 * error field, including null.
 */
package app.screens

import app.viewmodel.NotificationsViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsErrorMapper(
    private val collector: FlowCollector<Throwable?>
) : FlowCollector<NotificationsViewModel.NotificationState> {
    override suspend fun emit(value: NotificationsViewModel.NotificationState) {
        collector.emit(value.error)
    }
}

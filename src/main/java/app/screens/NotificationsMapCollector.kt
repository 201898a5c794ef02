/*
 * Forwards just each state's empty-text visibility flag downstream, suspending until the
 * downstream collector has handled it.
 */
package app.screens

import app.viewmodel.NotificationsViewModel.NotificationState
import kotlinx.coroutines.flow.FlowCollector

class NotificationsMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<NotificationState> {

    override suspend fun emit(value: NotificationState) {
        collector.emit(value.isNoNotificationsTextViewVisible)
    }
}

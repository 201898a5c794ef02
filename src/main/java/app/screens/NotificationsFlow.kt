/*
 * A cold flow mapping each notification state to its empty-text visibility flag; each collect
 * re-collects the source.
 */
package app.screens

import app.viewmodel.NotificationsViewModel.NotificationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationsFlow(private val source: Flow<NotificationState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NotificationsMapCollector(collector))
    }
}

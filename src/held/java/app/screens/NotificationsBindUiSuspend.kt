/*
 * Collects notification state until cancelled, updating the empty-text visibility only when it
 * changes.
 */
package app.screens

import eu.obvano.tv.fragments.NotificationsFragment
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun NotificationsFragment.NotificationsBindUiSuspend() {
    NotificationsFlow(viewModel.state).distinctUntilChanged().collect(NotificationsEmptyCollector(this))
}

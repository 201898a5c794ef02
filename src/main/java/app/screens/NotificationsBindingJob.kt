/*
 * Sends a DismissNotification action with the item's notification id to the view model's action
 * channel.
 */
package app.screens

import app.home.model.ListEntry
import app.viewmodel.NotificationsViewModel
import eu.obvano.tv.fragments.NotificationsFragment

internal object NotificationsBindingJob {

    suspend fun dismiss(fragment: NotificationsFragment, item: Any) {
        // Precondition: item must be a NotificationEntry, otherwise this cast throws.
        val notificationEntry = item as ListEntry.NotificationEntry
        fragment.viewModel.actionChannel.send(
            NotificationsViewModel.NotificationAction.DismissNotification(notificationEntry.notification.id)
        )
    }

}

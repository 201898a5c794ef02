/*
 * Sends one DismissAll action to the view model's action channel, suspending until it is accepted.
 */
package app.screens

import app.viewmodel.NotificationsViewModel
import eu.obvano.tv.fragments.NotificationsFragment

internal suspend fun notificationsBindUiCoroutine(fragment: NotificationsFragment) {
	fragment.viewModel.actionChannel.send(NotificationsViewModel.NotificationAction.DismissAll)
}

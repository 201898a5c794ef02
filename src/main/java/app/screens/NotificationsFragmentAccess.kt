/*
 * Extension getters and JvmName-renamed functions forward to NotificationsFragment's static
 * getViewModel and getBinding. The renaming keeps the functions from compiling to the same JVM
 * signature as the viewModel and viewBinding property getters in this file. The state getters read
 * the error and the two visibility flags from the view model's state, each through asState.
 */
package app.screens

import app.viewmodel.NotificationsViewModel
import eu.obvano.tv.databinding.FragmentNotificationsBinding
import eu.obvano.tv.fragments.NotificationsFragment

/*
 * What the notifications screen's binding pieces (NotificationsBind*, Notifications*Collector...)
 * read from NotificationsFragment, whose own members are private to it, and from its state, under
 * their names.
 */

/** The screen's view model: the fragment's own. */
internal val NotificationsFragment.viewModel: NotificationsViewModel
    get() = NotificationsFragment.getViewModel(this)

/** The same as [viewModel]. */
@JvmName("viewModelOf")
internal fun NotificationsFragment.getViewModel(): NotificationsViewModel = NotificationsFragment.getViewModel(this)

/** The binding of the screen's view; valid between onViewCreated and onDestroyView. */
internal val NotificationsFragment.viewBinding: FragmentNotificationsBinding
    get() = NotificationsFragment.getBinding(this)

/** The same as [viewBinding]. */
@JvmName("bindingOf")
internal fun NotificationsFragment.getBinding(): FragmentNotificationsBinding = NotificationsFragment.getBinding(this)

/**
 * Every state read through these getters must be a NotificationsViewModel.State, or this cast
 * throws ClassCastException.
 */
private fun NotificationsViewModel.NotificationState.asState(): NotificationsViewModel.State =
    this as NotificationsViewModel.State

/** The error that stopped the last load, if any. */
internal val NotificationsViewModel.NotificationState.error: Throwable?
    get() = asState().error

/** Whether the error text shows. */
internal val NotificationsViewModel.NotificationState.isErrorTextViewVisible: Boolean
    get() = asState().isErrorTextViewVisible

/** Whether the no-notifications text shows. */
internal val NotificationsViewModel.NotificationState.isNoNotificationsTextViewVisible: Boolean
    get() = asState().isNoNotificationsTextViewVisible

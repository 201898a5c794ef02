package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.nextIndexed
import app.detail.Revisioned
import app.home.model.ListEntry
import app.logging.Logger
import app.repository.NotificationCleaner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.home.model.ListEntry.NotificationEntry
import app.model.Notification
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

class NotificationsViewModel (
        val notificationRepository: NotificationCleaner?,
        defaultDispatcher: CoroutineDispatcher
) : StateViewModel<NotificationsViewModel.NotificationAction, NotificationsViewModel.NotificationMutation, NotificationsViewModel.State>(NotificationsViewModel.State(), defaultDispatcher) {
    sealed class NotificationAction {
        object LoadNotifications: NotificationAction()
        data class DismissNotificationWithId(val id: Long) : NotificationAction()
        object DismissAll: NotificationAction()

        companion object {
            /** The action that dismisses the notification with [id] (a listed notification has one). */
            @Suppress("FunctionName")
            fun DismissNotification(id: Long?): NotificationAction = DismissNotificationWithId(id ?: 0)
        }
    }

    sealed class NotificationMutation {
        data class SetNotifications(
                val notifications: List<ListEntry>
        ) : NotificationMutation()
        data class SetError(
                val throwable: Throwable
        ) : NotificationMutation()

        companion object {
            /** The mutation that shows [throwable] in place of the list. */
            fun SetNotificationError(throwable: Throwable): NotificationMutation = SetError(throwable)
        }
    }

    init {
        // While a repository is present, each later emission from the DAO reloads the list through
        // the DismissAll action; a null repository skips this.
        viewModelScope.launch {
            // Skip the current value and react only to later changes
            notificationRepository
                    ?.let { it.notificationDao.fetch().flowOn(it.ioDispatcher) }
                    ?.drop(1)
                    ?.collect {
                        actionChannel.send(NotificationAction.DismissAll)
                    }
        }
    }

    /** A state of the screen as the binding pieces in app.screens read it (NotificationsFragmentAccess.kt). */
    sealed interface NotificationState

    data class State(
        val error: Throwable? = null,
        val isErrorTextViewVisible: Boolean = false,
        val isNoNotificationsTextViewVisible: Boolean = false,
        val notifications: Revisioned<List<ListEntry>> = Revisioned(emptyList())
    )

    /**
     * Each new list gets a new revision, even when its contents match the old one.
     */
    override fun reduce(mutation: NotificationMutation, state: State): State {
        return when (mutation) {
            is NotificationMutation.SetNotifications -> state.copy(
                    error = null,
                    isErrorTextViewVisible = false,
                    isNoNotificationsTextViewVisible = mutation.notifications.isEmpty(),
                    notifications = state.notifications.nextIndexed(mutation.notifications)
            )
            is NotificationMutation.SetError -> state.copy(
                    error = mutation.throwable,
                    isErrorTextViewVisible = true,
                    notifications = state.notifications.nextIndexed(emptyList())
            )
        }
    }

    /**
     * DismissAll is the only action that reaches mutate, since toActionFlow turns
     * LoadNotifications into DismissAll and DismissNotificationWithId into no action.
     */
    override fun toMutations(action: NotificationAction): Flow<NotificationMutation> = when (action) {
        is NotificationAction.DismissAll -> flow {
            // Takes one snapshot of the DAO; with no repository the result is an empty list, shown
            // as no notifications.
            val notifications = notificationRepository?.notificationDao?.fetch()?.first().orEmpty()
            mutate(this)
        }
        else -> {
            Logger.warn("Action $action not handled in mutate()")
            emptyFlow()
        }
    }

    override fun toActionFlow(action: NotificationAction): Flow<NotificationAction> = when(action) {
        is NotificationAction.LoadNotifications -> flow {
            emit(NotificationAction.DismissAll)
        }
        is NotificationAction.DismissNotificationWithId -> flow<NotificationAction> {
            notificationRepository?.dismissAndDelete(action.id)
        }
        else -> flowOf(action)
    }

    private val dismissals = MutableSharedFlow<Notification>(extraBufferCapacity = 16)

    init {
        // The list is loaded once when the screen opens; later changes of the store reload it.
        viewModelScope.launch { actionChannel.send(NotificationAction.LoadNotifications) }
    }

    /** The entries of the list (date dividers, notifications, the trailer), once per new list. */
    val notifications: Flow<List<ListEntry>>
        get() = state.map { it.notifications }.distinctUntilChangedBy { it.revision }.map { it.value }

    /** Whether the no-notifications text shows. */
    val isEmpty: Flow<Boolean>
        get() = state.map { it.isNoNotificationsTextViewVisible }.distinctUntilChanged()

    /** Whether the error text shows. */
    val isErrorVisible: Flow<Boolean>
        get() = state.map { it.isErrorTextViewVisible }.distinctUntilChanged()

    /** The system notifications to take off the TV launcher, one per dismissal. */
    val notificationToDismiss: Flow<Notification>
        get() = dismissals

    /** The entry to select when a new list arrives: the first notification, or the top. */
    val selectedPosition: Flow<Int>
        get() = notifications.map { entries -> entries.indexOfFirst { it is NotificationEntry }.coerceAtLeast(0) }

    /**
     * Dismisses one notification: a system one is handed to the screen to take off the launcher,
     * a stored one is deleted and the list reloads.
     */
    fun dismiss(notification: Notification) {
        if (notification.isSystem) {
            dismissals.tryEmit(notification)
        } else {
            viewModelScope.launch { actionChannel.send(NotificationAction.DismissNotification(notification.id)) }
        }
    }
}

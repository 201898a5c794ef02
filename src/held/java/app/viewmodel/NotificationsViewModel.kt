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

class NotificationsViewModel (
        private val notificationRepository: NotificationCleaner?,
        defaultDispatcher: CoroutineDispatcher
) : StateViewModel<NotificationsViewModel.NotificationAction, NotificationsViewModel.NotificationMutation, NotificationsViewModel.State>(NotificationsViewModel.State(), defaultDispatcher) {
    sealed class NotificationAction {
        object LoadNotifications: NotificationAction()
        data class DismissNotificationWithId(val id: Long) : NotificationAction()
        object DismissAll: NotificationAction()
    }

    sealed class NotificationMutation {
        data class SetNotifications(
                val notifications: List<ListEntry>
        ) : NotificationMutation()
        data class SetError(
                val throwable: Throwable
        ) : NotificationMutation()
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
    override fun mutate(action: NotificationAction): Flow<NotificationMutation> = when (action) {
        is NotificationAction.DismissAll -> flow {
            // Takes one snapshot of the DAO; with no repository the result is an empty list, shown
            // as no notifications.
            val notifications = notificationRepository?.notificationDao?.fetch()?.first().orEmpty()
            emit(NotificationMutation.SetNotifications(notifications))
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
}

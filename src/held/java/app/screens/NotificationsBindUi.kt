/*
 * Shows the notifications screen's current error in its error text view. The view model's state
 * flow is wrapped by NotificationsErrorFlow, which hands each state to NotificationsErrorMapper to
 * pull out its error. distinctUntilChanged then drops repeated errors, and
 * NotificationsErrorHandler writes each new one to the view.
 */
package app.screens

import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.NotificationsFragment
import app.extensions.errorMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.viewmodel.NotificationsViewModel

internal class NotificationsBindUi(private val fragment: NotificationsFragment) {
    private class NotificationsErrorHandler(
        private val fragment: NotificationsFragment
    ) : FlowCollector<Throwable?> {
        override suspend fun emit(value: Throwable?) {
            // A null error clears the text. A non-null error shows its own message, or the generic
            // "something went wrong" string when errorMessage returns null.
            fragment.getBinding().textViewError.text = value?.let { error ->
                error.errorMessage(fragment.requireContext(), logError = false)
                    ?: fragment.resources.getString(R.string.message_something_went_wrong)
            }
        }
    }

    private class NotificationsErrorFlow(
        private val source: MutableStateFlow<NotificationsViewModel.NotificationState>
    ) : Flow<Throwable?> {
        override suspend fun collect(collector: FlowCollector<Throwable?>) {
            source.collect(NotificationsErrorMapper(collector))
        }
    }

    suspend fun run() {
        NotificationsErrorFlow(fragment.getViewModel().state).distinctUntilChanged().collect(
            NotificationsErrorHandler(fragment)
        )
    }
}

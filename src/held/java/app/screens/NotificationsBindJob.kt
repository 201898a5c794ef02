/*
 * Keeps the notifications screen's error text in step with the view model. bind collects the state
 * flow through a mapper that turns each state into its isErrorTextViewVisible flag.
 * distinctUntilChanged drops repeated flags, and each changed flag goes to a collector that shows
 * or hides textViewError. bind suspends for as long as the state flow runs, so the caller's
 * coroutine owns this binding.
 */
package app.screens

import android.view.View
import app.viewmodel.NotificationsViewModel
import eu.obvano.tv.fragments.NotificationsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class NotificationsBindJob(private val fragment: NotificationsFragment) {
    val viewModel: NotificationsViewModel
        get() = fragment.viewModel

    suspend fun bind() {
        NotificationsFlowMapper(viewModel.state).distinctUntilChanged().collect(
            NotificationsErrorVisibilityCollector(fragment)
        )
    }

    class NotificationsFlowMapper(private val flow: Flow<NotificationsViewModel.NotificationState>): Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            flow.collect(NotificationsFlowMapCollector(collector))
        }
    }

    class NotificationsFlowMapCollector(private val collector: FlowCollector<Boolean?>): FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            collector.emit((value as NotificationsViewModel.NotificationState).isErrorTextViewVisible)
        }
    }

    class NotificationsErrorVisibilityCollector(private val fragment: NotificationsFragment) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // True shows the error text; false sets GONE, so the view takes no layout space.
            fragment.viewBinding.textViewError.visibility = if (value as Boolean) View.VISIBLE else View.GONE
        }
    }
}

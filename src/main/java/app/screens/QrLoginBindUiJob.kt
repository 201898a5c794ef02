/*
 * Shows or hides the progress bar from the QR login view model state. QrStateFlow wraps the state
 * flow and maps each state to its isProgressVisible flag through QrStateFlowCollector, and
 * distinctUntilChanged drops repeated flags before QrProgressCollector applies them to the view.
 */
package app.screens

import android.view.View
import app.viewmodel.QrLoginViewModel
import app.viewmodel.isProgressVisible
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.screens.LoginQrFragment as QrLoginFragment

class QrLoginBindUiJob(
    private val fragment: QrLoginFragment
) {
    suspend fun run(){
        // Collecting a StateFlow never completes, so run suspends until its coroutine is
        // cancelled.
        QrStateFlow(
            fragment.viewModel.state).distinctUntilChanged().collect(QrProgressCollector(fragment)
        )
    }

    class QrProgressCollector(
        private val fragment: QrLoginFragment,
    ): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // GONE rather than INVISIBLE, so the bar takes no layout space when hidden.
            fragment.viewBinding.progressBar.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    class QrStateFlow(
        private val upstream: StateFlow<QrLoginViewModel.State>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(QrStateFlowCollector(collector))
        }

    }

    class QrStateFlowCollector(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>
    ): FlowCollector<QrLoginViewModel.State> {
        override suspend fun emit(value: QrLoginViewModel.State) {
            val mapped = value.isProgressVisible
            downstream.emit(mapped)
        }
    }
}

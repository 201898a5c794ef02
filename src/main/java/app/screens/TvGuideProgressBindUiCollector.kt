/*
 * Shows or hides the TV guide's progress bar according to the guide view model state. bindUi maps
 * each GuideViewModel.State to isProgressBarVisible, lets distinctUntilChanged pass only changes
 * of that flag, and ProgressVisibilityCollector writes it to the view binding's progressBar. The
 * call suspends for as long as the state flow emits.
 */
package app.screens

import androidx.core.view.isVisible
import app.viewmodel.GuideViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class TvGuideProgressBindUiCollector(private val owner: TvGuideFragment) {
    private class MappedTvGuideProgressFlow(
        private val upstream: Flow<GuideViewModel.State>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(MappedTvGuideProgressFlowCollector(collector))
        }

        private class MappedTvGuideProgressFlowCollector(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<GuideViewModel.State> {
            override suspend fun emit(value: GuideViewModel.State) {
                downstream.emit(value.isProgressBarVisible)
            }
        }
    }

    private class ProgressVisibilityCollector(
        private val owner: TvGuideFragment,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // true makes the bar VISIBLE; false makes it GONE.
            owner.viewBinding.progressBar.isVisible = value
        }
    }

    suspend fun bindUi() {
        val stateFlow = owner.viewModel.state
        MappedTvGuideProgressFlow(stateFlow)
            .distinctUntilChanged()
            .collect(ProgressVisibilityCollector(owner))
    }
}

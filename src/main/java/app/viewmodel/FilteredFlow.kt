/*
 * Wraps a flow of guide actions so that each action reaches the downstream collector only while
 * the guide shows neither its loading-more indicator nor its progress bar.
 */
package app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val upstream: Flow<GuideViewModel.Action>,
    private val viewModel: GuideViewModel

) : Flow<GuideViewModel.Action> {

    override suspend fun collect(collector: FlowCollector<GuideViewModel.Action>) {
        val filteredCollector = FilteredCollector(collector, viewModel)
        upstream.collect(filteredCollector)
    }

    // Drops actions while the guide is still loading.
    private class FilteredCollector(
        private val downstream: FlowCollector<GuideViewModel.Action>,
        private val viewModel: GuideViewModel
    ) : FlowCollector<GuideViewModel.Action> {
        override suspend fun emit(value: GuideViewModel.Action) {
            val state = viewModel.state.value
            // The state is read at each emission, so an action that arrives during loading is
            // dropped rather than held until loading ends.
            val emit = !state.isLoadingMoreIndicatorVisible && !state.isProgressBarVisible
            if (emit) {
                downstream.emit(value)
            }
        }
    }
}

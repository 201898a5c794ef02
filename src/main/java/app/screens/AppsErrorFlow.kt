/*
 * Turns a flow of content states into a flow of booleans. Each call to collect starts its own
 * collection of the upstream through a private collector. That collector forwards each state's
 * error-text visibility flag downstream, one flag per state.
 */
package app.screens

import app.viewmodel.ContentListViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppsErrorFlow(private val upstream: Flow<ContentListViewModel.ContentState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this.upstream.collect(AppsErrorFlowCollector(collector))
    }

    private class AppsErrorFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<ContentListViewModel.ContentState> {
        override suspend fun emit(value: ContentListViewModel.ContentState) {
            downstream.emit(value.isErrorTextViewVisible)
        }
    }
}

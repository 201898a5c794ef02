/*
 * Keeps the channels screen's progress bar visibility in step with the view model state. bindUi
 * maps each ChannelState to its isProgressBarVisible flag, lets only changes of that flag through,
 * and writes it to the view binding's progressBar, suspending for as long as the state flow emits.
 */
package app.screens

import androidx.core.view.isVisible
import app.viewmodel.ChannelsViewModel
import eu.obvano.tv.fragments.ChannelsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class ChannelsBindUiCollector(private val fragment: ChannelsFragment) {
    private class MappedChannelsProgressFlow(
        private val upstream: Flow<ChannelsViewModel.ChannelState>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(
                MappedChannelsProgressFlowCollector(collector),
            )
        }

        private class MappedChannelsProgressFlowCollector(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<ChannelsViewModel.ChannelState> {
            override suspend fun emit(value: ChannelsViewModel.ChannelState) {
                downstream.emit(value.isProgressBarVisible)
            }
        }
    }

    private class ChannelsProgressCollector(
        private val fragment: ChannelsFragment,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // true makes the bar VISIBLE; false makes it GONE, so it takes no layout space.
            fragment.viewBinding.progressBar.isVisible = value
        }
    }

    suspend fun bindUi() {
        val stateFlow = fragment.channelViewModel.state
        MappedChannelsProgressFlow(stateFlow)
            .distinctUntilChanged()
            .collect(ChannelsProgressCollector(fragment))
    }
}

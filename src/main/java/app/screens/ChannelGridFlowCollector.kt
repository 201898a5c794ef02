/*
 * Maps each channel state to its cardModels value and emits it downstream, so the downstream gets
 * one value per source state.
 */
package app.screens

import app.detail.Revisioned
import eu.obvano.data.model.Channel
import app.viewmodel.ChannelsViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelGridFlowCollector(
    private val downstream: FlowCollector<Revisioned<List<Channel>>>
) : FlowCollector<ChannelsViewModel.ChannelState> {
    override suspend fun emit(value: ChannelsViewModel.ChannelState) {
        downstream.emit(value.cardModels)
    }
}

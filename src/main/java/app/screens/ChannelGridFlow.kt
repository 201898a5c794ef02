/*
 * Exposes a channels view model state flow as a flow of revisioned card models, and each
 * collection subscribes to the source again through ChannelGridFlowCollector.
 */
package app.screens

import app.detail.Revisioned
import eu.obvano.data.model.Channel
import app.viewmodel.ChannelsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelGridFlow(
    private val source: Flow<ChannelsViewModel.ChannelState>
) : Flow<Revisioned<List<Channel>>> {
    override suspend fun collect(downstream: FlowCollector<Revisioned<List<Channel>>>) {
        source.collect(ChannelGridFlowCollector(downstream))
    }
}

/*
 * Pushes the channel list inside each revisioned value into the grid fragment's channel adapter,
 * replacing its contents; the revision itself is not read here.
 */
package app.screens

import app.detail.Revisioned
import eu.obvano.data.model.Channel
import eu.obvano.tv.fragments.ChannelsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelGridCollector(
    private val fragment: ChannelsFragment
) : FlowCollector<Revisioned<List<Channel>>> {
    override suspend fun emit(value: Revisioned<List<Channel>>) {
        fragment.gridFragment.channelAdapter.submitList(value.value, null)
    }
}

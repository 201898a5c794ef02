/*
 * Feeds the channel grid and skips consecutive values whose revision has not changed.
 */
package app.screens

import eu.obvano.tv.fragments.ChannelsFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal suspend fun ChannelsFragment.bindChannelGrid() {
    ChannelGridFlow(viewModel.state)
        .distinctUntilChangedBy { it.revision }
        .collect(ChannelGridCollector(this))
}

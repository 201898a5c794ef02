/*
 * Sends a refresh action for the fragment's current channel type into the view model's action
 * channel.
 */
package app.screens

import app.viewmodel.ChannelsViewModel
import eu.obvano.tv.fragments.ChannelsFragment

@Suppress("FunctionName")
private suspend fun ChannelsFragment.sendChannelsRefresh() {
    channelViewModel.actionChannel.send(
        ChannelsViewModel.ChannelAction.Refresh(channelType = channelType)
    )
}

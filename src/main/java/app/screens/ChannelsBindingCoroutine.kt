/*
 * Asks the channels view model to refresh the fragment's channel type; send suspends while the
 * channel cannot accept the action.
 */
package app.screens

import app.viewmodel.ChannelsViewModel.ChannelAction
import eu.obvano.tv.fragments.ChannelsFragment

internal suspend fun refreshChannels(channelsFragment: ChannelsFragment) {
    channelsFragment.channelViewModel.actionChannel.send(ChannelAction.Refresh(channelType = channelsFragment.channelType))
}

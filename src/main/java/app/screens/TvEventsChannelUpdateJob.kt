/*
 * Sends an UpdateChannelId action for the given channel id to the view model's actionChannel;
 * update suspends until the channel takes it.
 */
package app.screens

import app.viewmodel.ChannelViewModel
import eu.obvano.tv.fragments.TvEventsFragment

class TvEventsChannelUpdateJob(val fragment: TvEventsFragment, val channelId: Long) {
    suspend fun update() {
        fragment.viewModel.actionChannel.send(ChannelViewModel.ChannelAction.UpdateChannelId(channelId))
    }
}

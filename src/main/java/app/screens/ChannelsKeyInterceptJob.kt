/*
 * Sends one Move action for the given channel id, which may be null, with a step of -1.
 */
package app.screens

import eu.obvano.tv.fragments.ChannelsFragment
import app.viewmodel.ChannelsViewModel

class ChannelsKeyInterceptJob(
    private val fragment: ChannelsFragment,
    private val channelId: Long?
) {
    suspend fun run(){
        fragment.channelViewModel.eventChannel.send(ChannelsViewModel.ChannelAction.Move(channelId, -1))
    }
}

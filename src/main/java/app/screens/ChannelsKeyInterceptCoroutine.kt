/*
 * Sends a move action with a delta of -5 for the given channel.
 */
package app.screens

import app.viewmodel.ChannelsViewModel
import eu.obvano.tv.fragments.ChannelsFragment

internal suspend fun ChannelsFragment.sendPrevTvGuideAction(channelId: Long?) {
    // The channel id may be null; it is passed through unchanged with the fixed delta.
    channelViewModel.actionChannel.send(
        ChannelsViewModel.Action.Move(
            channelId = channelId,
            delta = -5
        )
    )
}

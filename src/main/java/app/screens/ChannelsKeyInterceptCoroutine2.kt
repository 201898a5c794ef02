/*
 * Sends a Move action with state 1 for the selected channel id, possibly null, to the view model's
 * action channel; send suspends until accepted.
 */
package app.screens

import app.viewmodel.ChannelsViewModel
import eu.obvano.tv.fragments.ChannelsFragment

internal class ChannelsKeyInterceptCoroutine2(
    private val fragment: ChannelsFragment,
    private val selectedChannelId: Long?
) {
    suspend fun invokeSuspend() {
        fragment.channelViewModel.actionChannel.send(
            ChannelsViewModel.ChannelAction.Move(
                channelId = selectedChannelId,
                state = 1
            )
        )
    }
}

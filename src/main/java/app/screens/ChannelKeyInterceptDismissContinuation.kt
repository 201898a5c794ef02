/*
 * Sends the Reload action to the channels fragment's view model through its action channel.
 */
package app.screens

import app.viewmodel.ChannelsViewModel
import eu.obvano.tv.fragments.ChannelsFragment

internal suspend fun ChannelKeyInterceptDismissContinuation(fragment: ChannelsFragment) {
    fragment.channelViewModel.action.send(ChannelsViewModel.ChannelAction.Reload)
}

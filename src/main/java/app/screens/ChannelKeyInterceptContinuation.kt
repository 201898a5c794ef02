/*
 * Sends a Move action to the channels view model, carrying the given nullable category id and the
 * value 5.
 */
package app.screens

import eu.obvano.tv.fragments.ChannelsFragment
import app.viewmodel.ChannelsViewModel

internal suspend fun ChannelKeyInterceptContinuation(fragment: ChannelsFragment, categoryId: Long?) {
    fragment.channelViewModel.action.send(ChannelsViewModel.ChannelAction.Move(categoryId, 5))
}

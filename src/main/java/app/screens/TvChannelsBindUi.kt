/*
 * Asks the channels view model to refresh, passing the fragment's last channel id.
 */
package app.screens

import eu.obvano.tv.fragments.TvChannelsFragment
import app.viewmodel.ChannelsViewModel

class TvChannelsBindUi(private val fragment: TvChannelsFragment) {
    suspend operator fun invoke() {
        // send may suspend until the channel accepts the action.
        fragment.viewModel.actionChannel.send(ChannelsViewModel.ChannelAction.Refresh(fragment.lastChannelId))
    }
}

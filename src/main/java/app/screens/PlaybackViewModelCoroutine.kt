/*
 * Feeds the player view model's channel-logo flow into PlaybackLogoCollector while the fragment's
 * view lifecycle is at least started.
 */
package app.screens

import androidx.lifecycle.whenStarted
import eu.obvano.tv.fragments.PlaybackFragment
import app.viewmodel.PlayerViewModel

internal suspend fun bindPlaybackLogo(f: PlaybackFragment, viewModel: PlayerViewModel) {
    f.getViewLifecycleOwner().whenStarted {

        viewModel.channelLogo.collect(PlaybackLogoCollector(f))
    }
}

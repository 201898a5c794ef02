package app.screens

import androidx.lifecycle.e0_2
import eu.obvano.tv.fragments.PlaybackFragment
import app.viewmodel.PlayerViewModel

/**
 * Logo updates are tied to the view lifecycle owner, not the fragment's own lifecycle.
 */
internal suspend fun bindPlaybackViewModel(f: PlaybackFragment, viewModel: PlayerViewModel) {
    e0_2.a(f.getViewLifecycleOwner()) {
        viewModel.channelLogo.collect(PlaybackLogoCollector(f))
    }
}

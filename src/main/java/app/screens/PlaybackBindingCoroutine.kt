package app.screens

import androidx.lifecycle.whenStarted
import app.viewmodel.PlayerViewModel
import eu.obvano.tv.fragments.PlaybackFragment

/**
 * Runs until the lifecycle-bound block ends, so collection is tied to the fragment's view
 * lifecycle rather than the fragment itself.
 */
internal suspend fun bindPlaybackViewModel(fragment: PlaybackFragment, playerViewModel: PlayerViewModel) {
    // Runs the collection bound to the view lifecycle owner's state
    fragment.getViewLifecycleOwner().whenStarted {

        collectPlaybackInfo(playerViewModel, fragment)
    }
}

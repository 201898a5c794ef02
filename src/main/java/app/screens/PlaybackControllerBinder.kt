/*
 * Feeds each playback target from the controller into a PlaybackMediaStateCollector for this
 * fragment while its view is started.
 */
package app.screens

import androidx.lifecycle.whenStarted
import app.player.PlayerController
import eu.obvano.tv.fragments.PlaybackFragment

private suspend fun PlaybackFragment.bindPlaybackController(controller: PlayerController) {
    // whenStarted pauses collection while the view lifecycle is below STARTED and cancels it when
    // that lifecycle is destroyed.
    this.viewLifecycleOwner.whenStarted {

        controller.target.collect(PlaybackMediaStateCollector(this@bindPlaybackController))
    }
}

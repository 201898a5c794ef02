/*
 * Reacts to player overlay states while the view is started: navigate states open their built
 * link, and the first playback start shows hints once.
 */
package app.screens

import androidx.lifecycle.whenStarted
import app.navigation.LinkBuilder
import app.player.PlaybackOverlayState

class PlayerBindUiJob(private val fragment: PlayerFragment) {
  suspend fun invokeSuspend() {
    fragment.viewLifecycleOwner.whenStarted {
      fragment.playerController.state.collect { state ->
        when (state) {
          is PlaybackOverlayState.Navigate -> {
            fragment.navController.navigate(LinkBuilder.build(state.target, true))
          }

          is PlaybackOverlayState.PlaybackStarted -> {
            if (fragment.showTutorial) {
              // Cleared first so later starts skip the hints.
              fragment.showTutorial = false
              fragment.playbackFragment.showHints()
            }
          }

          else -> {
          }
        }
      }
    }
  }
}

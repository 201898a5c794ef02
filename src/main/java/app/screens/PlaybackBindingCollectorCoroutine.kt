/*
 * Pushes each player state update into the playback fragment's controls for as long as the state
 * flow emits.
 */
package app.screens

import app.viewmodel.PlayerViewModel
import eu.obvano.tv.fragments.PlaybackFragment

internal suspend fun collectPlaybackInfo(playerViewModel: PlayerViewModel, fragment: PlaybackFragment) {
    playerViewModel.playerState.collect(PlaybackStateCollector(fragment))
}

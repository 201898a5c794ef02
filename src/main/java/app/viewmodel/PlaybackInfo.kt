package app.viewmodel

import app.model.PlayerState

/**
 * What the playback glue shows about the item playing: the state that [PlayerViewModel.playerState]
 * emits. The player screen's collector reads it under the glue's names (app.screens.PlaybackInfoFields).
 */
typealias PlaybackInfo = PlayerState

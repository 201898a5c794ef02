/*
 * A coroutine body, passed where a suspend function of a CoroutineScope is expected. It keeps the
 * fragment and the view model and ignores the scope and the completion.
 */
package app.screens

import androidx.lifecycle.whenStarted
import app.viewmodel.PlayerViewModel
import eu.obvano.tv.fragments.PlaybackFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The playback fragment's job that pushes the view model's player state into the glue
 * ([collectPlaybackInfo]) while the fragment's view is started. The last argument is the
 * completion the decompiled Java caller passes (always null).
 */
class PlaybackBindingCoroutine(
    private val fragment: PlaybackFragment,
    private val playerViewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // whenStarted suspends the block while the view lifecycle is below STARTED and cancels it
        // when the view is destroyed, so collection pauses in the background and never outlives
        // the view.
        fragment.viewLifecycleOwner.whenStarted {
            collectPlaybackInfo(playerViewModel, fragment)
        }
    }
}

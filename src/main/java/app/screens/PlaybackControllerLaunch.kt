/*
 * Two coroutine bodies of the playback fragment. Both keep their fragment and source and ignore
 * the scope and completion. Only the controller body ties its work to the view lifecycle; the logo
 * body runs bindPlaybackLogo for as long as the coroutine that invokes it.
 */
package app.screens

import androidx.lifecycle.whenStarted
import app.player.PlayerController
import eu.obvano.tv.fragments.PlaybackFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The playback fragment's job that loads the detail of whatever the controller plays
 * ([PlaybackMediaStateCollector]) while the fragment's view is started. The last argument is the
 * completion the decompiled Java caller passes (always null).
 */
class PlaybackControllerBinder(
    private val fragment: PlaybackFragment,
    private val controller: PlayerController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.whenStarted {
            // Each playback target the controller emits goes to one collector made for this run;
            // collect returns only when the flow completes or the block is cancelled.
            controller.target.collect(PlaybackMediaStateCollector(fragment))
        }
    }
}

/**
 * The playback fragment's job that shows the channel logo of what plays ([bindPlaybackLogo]) while
 * the fragment's view is started. The last argument is the completion the decompiled Java caller
 * passes (always null).
 */
class PlaybackViewModelCoroutine(
    private val fragment: PlaybackFragment,
    private val playerViewModel: app.viewmodel.PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // There is no whenStarted here, so any lifecycle limit must come from bindPlaybackLogo or
        // from the scope that runs it.
        bindPlaybackLogo(fragment, playerViewModel)
    }
}

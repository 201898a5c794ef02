/*
 * Collects heartbeat errors while the coroutine runs. On each error it tears playback down: it
 * cancels the controller's four jobs, stops the heartbeat and clears the stream and channel info.
 */
package app.player

import kotlinx.coroutines.flow.FlowCollector

class PlayerErrorWatcher(private val controller: PlayerController) {
    suspend fun invokeSuspend() {
        controller.heartbeat.errors
            .collect(PlayerErrorWatcher.ErrorCollector(controller))
    }

    internal class ErrorCollector(private val controller: PlayerController) : FlowCollector<Throwable> {
        override suspend fun emit(error: Throwable) {
            // The jobs are cancelled before the state is reset, so a pending load or update is not
            // left running against the cleared player.
            controller.loadJob?.cancel()
            controller.updateJob?.cancel()
            controller.seekJob?.cancel()
            controller.eventJob?.cancel()
            controller.heartbeat.apply {
                itemId = null
                stop()
            }
            controller.player.stream = null
            controller.channelInfo.value = null
            controller.isLoading.value = false
            controller.overlayState.value = PlaybackOverlayState.ErrorState(error)
            controller.overlay.show()
        }
    }
}

/*
 * Loads a stream through the controller, retrying the load, then publishes the resulting target,
 * channel info and overlay state. When the state is Playing, it hands the stream to the player,
 * copies TV event timing into a PlaybackSession player and restarts the heartbeat for the item
 * being watched. Overlay visibility then follows the state. Any failure other than cancellation
 * becomes an ErrorState with the overlay shown.
 */
package app.player

import app.account.retryIO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.logging.Logger
import app.model.ItemType
import model.StreamType

class PlayCoroutine(
    private val retries: Int,
    private val controller: PlayerController,
    private val channelId: Long,
    private val contentType: ItemType,
    private val autoPlay: Boolean,
    private val keepPosition: Boolean,
    private val forceReload: Boolean
) {
    suspend fun invokeSuspend() {
        try {
            // Each attempt builds a fresh inner loader, and the triple is read as target, channel
            // info and overlay state.
            val result = retryIO(retries) { PlayInnerCoroutine(controller, channelId, contentType, autoPlay, keepPosition, forceReload).invokeSuspend() }
            val target = result.first
            val info = result.second
            val state = result.third

            controller.playbackTarget.value = target
            controller.channelInfo.value = info
            controller.overlayState.value = state

            if (state is PlaybackOverlayState.Playing) {
                controller.player.apply {
                    stream = state.stream
                    controller.isLoading.value = true
                }
                val player = controller.player
                // Only a PlaybackSession player keeps event timing, and only a TV target carries
                // it.
                if (player is PlaybackSession && target is PlaybackTarget.TvTarget) {
                    player.startTime = target.startTime
                    player.durationMs = target.durationMs
                }
                controller.heartbeat.apply {
                    // Non-live streams of a TV event report the event, everything else the requested id
                    if (target is PlaybackTarget.TvTarget && state.stream.type != StreamType.Live) {
                        itemId = target.eventId
                    } else {
                        itemId = channelId
                    }

                    Logger.debug("start()")
                    isRenewal = false
                    // The earlier heartbeat start job is cancelled before a new one is launched,
                    // so consecutive plays do not leave an old one running.
                    job?.cancel()
                    job = scope.launch {
                        HeartbeatStartJob(
                            this@PlayCoroutine.controller.heartbeat
                        ).invokeSuspend()
                    }
                }
            }

            // Any other state leaves the overlay as it is.
            when (state) {
                is PlaybackOverlayState.Loading,
                is PlaybackOverlayState.Buffering,
                is PlaybackOverlayState.Paused,
                is PlaybackOverlayState.Playing -> controller.overlay.hide()

                is PlaybackOverlayState.ErrorState,
                is PlaybackOverlayState.Idle -> controller.overlay.show()

                else -> Unit
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Logger.error(exception, "Failed to fetch stream")

            controller.overlayState.value = PlaybackOverlayState.ErrorState(exception)
            controller.overlay.show()
        }
    }

    internal class PlayInnerCoroutine(
        private val controller: PlayerController,
        private val channelId: Long,
        private val contentType: ItemType,
        private val autoPlay: Boolean,
        private val keepPosition: Boolean,
        private val forceReload: Boolean
    ) {
        /**
         * The controller's last play date is passed along, so the stream is loaded for that
         * moment.
         */
        suspend fun invokeSuspend() = controller.loadStream(channelId, contentType, controller.lastPlayDate, autoPlay, keepPosition, forceReload)
    }
}

/*
 * Reacts to player callbacks for a PlayerController, and only buffering changes and playback
 * completion do anything. When a playing broadcast or multicast stream starts or stops buffering,
 * it schedules a delayed replay of the current channel with unicast forced. When playback
 * completes with an error, such streams fall back to unicast at once. Any other stream is recorded
 * with a timestamp, its controller jobs and heartbeat are stopped, and the overlay shows the
 * error.
 */
package app.player

import model.StreamType
import app.player.CallbackPlayerControl as PlayerControl
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayerAdapterCallback(
    private val controller: PlayerController
) : PlayerControl.Listener {

    override fun onIsBufferingChanged(adapter: PlayerControl) {
        Timber.d("cancelling fallback to unicast")
        // Each call drops any pending fallback, so only the latest buffering change can trigger
        // one.
        controller.bufferingFallbackJob?.cancel()

        val stream = adapter.stream
        val streamType = stream?.type
        val fallbackDelay = stream?.fallbackDelay

        // Only a playing broadcast or multicast stream with a positive fallbackDelay schedules a
        // fallback; a null stream or a zero or negative delay returns here.
        if (!adapter.isPlaying || (streamType != StreamType.Broadcast && streamType != StreamType.Multicast) || fallbackDelay == null || fallbackDelay <= 0)
            return

        Timber.d("scheduling fallback to unicast in %d ms", fallbackDelay)
        controller.bufferingFallbackJob = controller.scope.launch(controller.dispatcher) {
            delay(fallbackDelay)

            // Channel and item type are read after the delay, so the fallback replays whatever the
            // controller holds at that moment; if either is null, nothing is played.
            val channelId = controller.channelId
            val itemType = controller.itemType

            if (channelId != null && itemType != null)
                controller.playChannel(
                    channelId = channelId,
                    itemType = itemType,
                    forceUnicast = true,
                    reuseBitrate = true
                )
        }
    }
    override fun onStarted(adapter: PlayerControl) {
    }
    override fun onPaused(adapter: PlayerControl) {
    }
    override fun onResumed(adapter: PlayerControl) {
    }
    override fun onStopped(adapter: PlayerControl) {
    }
    override fun onCompleted(adapter: PlayerControl) {
        val error = adapter.error

        if (error != null) {
            Timber.e(error, "Playback error")

            val stream = adapter.stream
            val streamType = stream?.type
            val fallbackDelay = stream?.fallbackDelay

            // Same stream-type and delay test as for buffering, except that the player need not be
            // playing, and here the switch happens without waiting.
            if ((streamType == StreamType.Broadcast || streamType == StreamType.Multicast) && fallbackDelay != null && fallbackDelay > 0) {
                Timber.d("falling back to unicast")

                val channelId = controller.channelId
                val itemType = controller.itemType

                // The selected event is passed so the unicast replay keeps the same event; the
                // buffering fallback above does not pass it.
                if (channelId != null && itemType != null)
                    controller.playChannel(
                        channelId = channelId,
                        itemType = itemType,
                        eventPreset = controller.selectedEvent,
                        forceUnicast = true,
                        reuseBitrate = true
                    )
            } else {
                adapter.stream?.id?.let {
                    // The stream id is stored as a Long in expiringIdTracker, keyed to the time of
                    // the failure.
                    val streamId = it.toLong()
                    controller.expiringIdTracker[streamId] = Date()

                    Timber.d("blacklisting id %d", streamId)
                }

                controller.progressJob?.cancel()
                controller.seekJob?.cancel()
                controller.trackJob?.cancel()
                controller.bufferingFallbackJob?.cancel()

                controller.heartbeat.itemId = null
                controller.heartbeat.stop()

                adapter.stream = null
                controller.overlayState.value = PlaybackOverlayState.ErrorState(
                    exception = error
                )
                controller.stopJob.cancel()
            }
        }
    }
    override fun onError(adapter: PlayerControl) {
    }
    override fun onBuffering(adapter: PlayerControl) {
    }
    override fun onBufferingEnded(adapter: PlayerControl) {
    }
    override fun onVideoSizeChanged(adapter: PlayerControl, width: Int, height: Int) {
    }
    override fun onSeekStarted(adapter: PlayerControl) {
    }
    override fun onSeekCompleted(adapter: PlayerControl) {
    }
    override fun onTrackChanged(adapter: PlayerControl) {
    }
    override fun onStreamChanged(adapter: PlayerControl) {
    }
    override fun onAdStarted(adapter: PlayerControl) {
    }
}

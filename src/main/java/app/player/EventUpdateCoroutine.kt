/*
 * Looks up a channel and the event airing on it at a given time, then copies that event's start
 * and duration into the playback session and publishes a new playback target and channel info on
 * the controller. Any failure other than cancellation is logged and falls back to a target holding
 * only the channel id, with timing and info cleared.
 */
package app.player

import app.account.appendSize320
import app.logging.Logger
import app.model.ItemType
import java.util.Date
import kotlinx.coroutines.CancellationException

class EventUpdateCoroutine(
    private val controller: PlayerController,
    private val channelId: Long,
    private val startTime: Date?,
    private val playback: PlaybackSession
) {
    suspend fun invokeSuspend() {
        try {
            val channel = controller.repository.findWithId(channelId)
            // With no start time given, the event airing at the moment this runs is used.
            val event = controller.eventRepository.currentEvent(channelId, startTime ?: Date())
            playback.startTime = event?.startTime
            playback.durationMs = event?.durationMs()

            // Only controllers of the Channel type get a TV target; any other type gets a null
            // target.
            controller.playbackTarget.value =
                if (controller.type == ItemType.Channel) {
                    PlaybackTarget.TvTarget(channelId, event?.durationMs(), event?.itemId, event?.startTime)
                } else {
                    null
                }
            controller.channelInfo.value =
                ContentType(
                    channel?.logoUrl?.appendSize320(),
                    channel?.name,
                    event?.title
                )
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being handled as a failed
            // lookup.
            throw exception
        } catch (exception: Throwable) {
            Logger.error(exception, "Failed to update current event")

            playback.durationMs = null
            playback.startTime = null
            controller.apply {
                playbackTarget.value =
                    PlaybackTarget.TvTarget(this@EventUpdateCoroutine.channelId, null, null, null)
                channelInfo.value = null
            }
        }
    }
}

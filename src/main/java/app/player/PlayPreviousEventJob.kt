package app.player

import app.model.ItemType
import java.util.Date

internal suspend fun playPreviousEventJob(
    controller: PlayerController,
    channelId: Long,
    lastPlayTime: Date
) {
    val eventService = controller.eventRepository
    // step one minute back so the lookup lands in the preceding event
    lastPlayTime.time -= 60000
    val event = eventService.getEvent(channelId, lastPlayTime)
    // If no event covers that moment, nothing is played.
    if (event != null)
        controller.playChannel(
            channelId = channelId,
            itemType = ItemType.Channel,
            eventStart = event.startTime
        )
}

package app.player

import app.repository.EventRepository
import eu.obvano.data.model.Event
import java.util.Date

/** The event of [channelId] running at [date], or null when the guide has none. */
suspend fun EventRepository.currentEvent(channelId: Long, date: Date): Event? =
    findEventsWithChannelIdsAtDate(listOf(channelId), date)
        .firstOrNull { it.channelId == channelId && !it.start.after(date) && it.end.after(date) }

/** The event of [channelId] at [date] (e.g. a minute before the current one started: the previous one). */
suspend fun EventRepository.getEvent(channelId: Long, date: Date): Event? = currentEvent(channelId, date)

/** The event's id as the player's item id. */
val Event.itemId: Long
    get() = id

/** When the event starts. */
val Event.startTime: Date
    get() = start

/** The date the player is started at to play the event. */
val Event.date: Date
    get() = start

/** The event's length in milliseconds. */
fun Event.durationMs(): Long = end.time - start.time

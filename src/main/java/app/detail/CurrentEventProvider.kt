package app.detail

import app.repository.EventRepository
import eu.obvano.data.model.Event
import java.util.Date

/** Finds the event on air on a channel; it is the event repository's holder. */
typealias CurrentEventProvider = EventHolder

/** The event on air on channel [channelId] at [date], or null when the channel has none then. */
suspend fun EventRepository.findWithChannelIdAtDate(channelId: Long, date: Date): Event? =
    findEventsWithChannelIdsAtDate(listOf(channelId), date).firstOrNull { it.channelId == channelId }

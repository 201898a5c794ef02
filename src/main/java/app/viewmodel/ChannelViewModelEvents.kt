/*
 * Builds the in-player programme list of one channel: a 24-hour window of events fetched from the
 * server, each turned into a card flagged by the current time.
 */
package app.viewmodel

import app.home.model.CardModel
import app.repository.EventRepository
import eu.obvano.data.model.Event
import java.util.Date
import java.util.concurrent.TimeUnit

// The event steps of ChannelViewModel (the in-player programme list of one channel).

/**
 * The events of [channelId] from now to [EVENTS_AHEAD_HOURS] hours later, straight from the server
 * (EventService) and not through the TV guide's event cache, so the guide's stored windows stay
 * as they are.
 */
suspend fun EventRepository.getEventsWithoutFullSchedule(channelId: Long): List<Event> {
    // Read once, so the window's end is exactly EVENTS_AHEAD_HOURS after the start it is measured
    // from.
    val now = Date()
    return fetchEvents(
        channelIds = listOf(channelId),
        start = now,
        end = Date(now.time + TimeUnit.HOURS.toMillis(EVENTS_AHEAD_HOURS)),
    )
}

/** How far ahead the in-player programme list reaches, in hours. */
const val EVENTS_AHEAD_HOURS = 24L

/** The card of an event of the list: playable while on air, recordable until it has ended. */
fun Event.toCardModel(): CardModel {
    val now = System.currentTimeMillis()
    // The start is inclusive and the end exclusive: for an event from 10:00 to 11:00, at 10:30 it
    // is on air and recordable, and at 11:00 it is neither.
    val onAir = start.time <= now && now < end.time
    return CardModel(this, onAir, end.time > now)
}

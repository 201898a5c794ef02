/*
 * Wraps two repository queries as cold flows, so each collection runs the query again and emits
 * its one result.
 */
package app.tv.presenters

import app.detail.EventHolder
import app.detail.RatingHolder
import eu.obvano.data.model.Event
import eu.obvano.data.model.Rating
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

/*
 * The look-ups of the hover cards, as flows of one value that the cards collect while bound.
 */

/** The event that runs on channel [channelId] at [date]; null when there is none (or no channel). */
fun EventHolder.currentEventFindWithChannelIdAtDateCoroutine(channelId: Long?, date: Date): Flow<Event?> = flow {
    // Asks about one channel only and keeps the first event found. A null channel skips the query.
    emit(channelId?.let { id -> eventRepository.findEventsWithChannelIdsAtDate(listOf(id), date).firstOrNull() })
}

/** The age rating for [age]; null when the ratings hold none for it. */
fun RatingHolder.ratingProviderFindWithAgeCoroutine(age: Int): Flow<Rating?> = flow {
    emit(ratingRepository.findWithAge(age))
}

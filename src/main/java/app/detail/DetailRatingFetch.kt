/*
 * Looks up the rating that an event's details point to.
 */
package app.detail

import eu.obvano.data.model.EventDetails
import eu.obvano.data.model.Rating

internal suspend fun DetailRatingFetch(
    event: EventDetails,
    ids: AppRepositories
): Rating? {
    // A missing ratingId returns null before any fetch.
    return ids.ratingRepository.fetch((event.ratingId ?: return null).toInt())
}

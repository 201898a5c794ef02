/*
 * Looks up the rating that an EpgEvent points to.
 */
package app.detail

import eu.obvano.data.model.EpgEvent
import eu.obvano.data.model.Rating

internal suspend fun DetailRatingVendorFetch(
    event: EpgEvent,
    ids: AppRepositories
): Rating? {
    // A null ratingId ends the call with null, so fetch never runs.
    return ids.ratingRepository.fetch((event.ratingId ?: return null).toInt())
}

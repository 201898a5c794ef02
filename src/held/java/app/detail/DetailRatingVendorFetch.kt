package app.detail

import yc.EpgEvent
import yc.Rating

internal suspend fun DetailRatingVendorFetch(
    event: EpgEvent,
    ids: AppRepositories
): Rating? {
    // A null ratingId short-circuits to null, so no repository fetch happens for unrated events.
    return ids.ratingRepository.fetch((event.ratingId ?: return null).toInt())
}

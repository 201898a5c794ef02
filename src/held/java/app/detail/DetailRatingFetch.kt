package app.detail

import yc.EventDetails
import yc.Rating

internal suspend fun DetailRatingFetch(
    event: EventDetails,
    ids: AppRepositories
): Rating? {
    // A null ratingId returns null before the repository is called; toInt() truncates ids beyond
    // Int range.
    return ids.ratingRepository.fetch((event.ratingId ?: return null).toInt())
}

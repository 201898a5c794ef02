/*
 * Looks up the rating that a recording references, giving null without any repository call when
 * the recording has no rating id.
 */
package app.detail

import eu.obvano.data.model.Rating
import eu.obvano.data.model.Recording

class RatingFallback constructor(
  private val recording: Recording,
  private val repositories: app.detail.AppRepositories
) {
  suspend operator fun invoke(): Rating? {
    val ratingId = recording.ratingId ?: return null
    return repositories.ratingRepository.getRating(ratingId.toInt())
  }
}

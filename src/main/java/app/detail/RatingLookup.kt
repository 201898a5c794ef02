/*
 * Resolves the rating of a category's recommendation; a missing recommendation or a missing rating
 * id each gives null before the repository is queried.
 */
package app.detail

import eu.obvano.data.model.CategoryWithRecommendations
import eu.obvano.data.model.Rating

class RatingLookup constructor(
  private val recommendations: CategoryWithRecommendations,
  private val repositories: app.detail.AppRepositories
) {
  suspend operator fun invoke(): Rating? {
    val recommendation = recommendations.category.recommendation ?: return null
    val ratingId = recommendation.ratingId ?: return null
    return repositories.ratingRepository.getRating(ratingId.toInt())
  }
}

/*
 * Returns a category with its recommendations from the repository's per-id cache when that entry
 * is under ten minutes old. Otherwise it is fetched, passed through filterRows and cached under
 * the id.
 */
package app.repository

import app.model.CacheEntry
import app.util.isFresh
import eu.obvano.data.model.CategoryWithRecommendations
import eu.obvano.data.network.model.MwRequestBody
import java.util.concurrent.TimeUnit

suspend fun getCategory(repository: RecommendationRepository, id: Long): CategoryWithRecommendations {
    repository.categoryCache.get(id)?.let { cached ->
        if (isFresh(cached.timestamp, TimeUnit.MINUTES.toMillis(10L))) {
            return cached.data
        }
    }

    val response = repository.recommendationEngineService
        .getCategory(MwRequestBody(hashMapOf(
            "categoriesId" to id
        )))

    val filtered = repository.filterRows(response.recommendations)

    val category = CategoryWithRecommendations(response.category, filtered)
    // The filtered result is cached, so cache hits skip filterRows.
    repository.categoryCache.put(id, CacheEntry(category))

    return category
}

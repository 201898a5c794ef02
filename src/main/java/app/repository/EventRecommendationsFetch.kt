/*
 * Fetches recommendation rows for one item through a cache on the repository, keyed by genre, id
 * and type. A cached entry that is still fresh within ten minutes is returned as it is. Otherwise
 * the recommendation engine is queried, its rows pass through the repository's filter, and the
 * result is stored under the same key.
 */
package app.repository

import app.model.CacheEntry
import app.model.ItemType
import eu.obvano.data.model.RecommendationRow as RecordingsRow
import app.util.MathUtils
import eu.obvano.data.network.model.MwRequestBody
import java.util.concurrent.TimeUnit

class EventRecommendationsFetch(
    private val repository: RecommendationRepository,
    private val id: Long,
    private val genresId: Long?,
    private val type: ItemType,
) {
    private fun getDuration(
        minutes: Long,
        timeUnit: TimeUnit = TimeUnit.MINUTES,
    ): Long {
        return timeUnit.toMillis(minutes)
    }

    private fun checkIfFresh(
        timestamp: Long,
        duration: Long,
    ): Boolean {
        return MathUtils.isFresh(timestamp, duration)
    }

    suspend operator fun invoke(): List<RecordingsRow> {
        // A null genresId is part of the key, so requests without a genre are cached apart from
        // those with one.
        val cacheKey =
            Triple(
                genresId,
                id,
                type,
            )

        val cachedEntry = repository.rowsByRangeCache.get(cacheKey)

        // Cached rows are served for up to ten minutes
        if (cachedEntry != null) {
            // getDuration(10) gives 600,000 ms, the freshness window handed to MathUtils.isFresh.
            val isFresh = checkIfFresh(cachedEntry.timestamp, getDuration(10))
            if (isFresh) {
                return cachedEntry.value
            }
        }

        val requestBody =
            MwRequestBody(
                hashMapOf(
                    "id" to id,
                    "type" to type,
                    "genresId" to genresId,
                ),
            )

        // The rows are cached after filtering, so a later hit returns the filtered list.
        return repository.recommendationEngineService
            .fetchEventRecommendations(requestBody)
            .let(repository::filterRows)
            .also {
                repository.rowsByRangeCache.put(cacheKey, CacheEntry(it))
            }
    }
}

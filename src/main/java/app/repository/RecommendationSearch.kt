/*
 * Fetches recommendation rows for an optional genre and search text from the recommendation
 * engine, then returns what the repository's row filter keeps.
 */
package app.repository

import eu.obvano.data.model.RecommendationRow
import eu.obvano.data.network.model.MwRequestBody

internal class RecommendationSearch(
    private val genreId: Long?,
    private val query: String?,
    private val repositoryRef: RecommendationRepository
) {
    suspend fun search(): List<RecommendationRow> {
        // Either value may be null; the map still holds both keys.
        val rows = mapOf(
            "genresId" to genreId,
            "search" to query
        ).let {
            MwRequestBody(it)
        }.let {
            repositoryRef.recommendationEngineService.fetchRecommendations(it)
        }

        return repositoryRef.filterRows(rows)
    }
}

/*
 * Asks the recommendation engine for the items to play after the given one, sending only its id
 * and type, with no caching or filtering.
 */
package app.repository

import app.model.ItemType
import eu.obvano.data.network.model.MwRequestBody

class NextPlaybackItemsFetch(
    private val repository: RecommendationRepository,
    private val id: Long,
    private val type: ItemType
) {
    suspend operator fun invoke() =
        repository.recommendationEngineService.fetchNextPlaybackItems(
            MwRequestBody(
                hashMapOf(
                    "id" to id,
                    "type" to type,
                )
            )
        )
}

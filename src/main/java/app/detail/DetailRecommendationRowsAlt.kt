/*
 * Loads recommendations for an item when the awaited customer has adultEnabled.
 */
package app.detail

import eu.obvano.data.model.Customer
import kotlinx.coroutines.Deferred
import app.model.ItemType

private suspend fun DetailRecommendationRowsAlt(
    customer: Deferred<Customer>,
    ids: AppRepositories,
    itemId: Long,
    itemType: ItemType
): List<Any?> {
    // Waits on the deferred customer and answers an empty list if the flag is false.
    if (!customer.await().adultEnabled) return emptyList()
    return ids.recommendationRepository.loadRecommendations(itemId, itemType)
}

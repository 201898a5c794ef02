/*
 * Loads an item's recommendations only for a customer with adultEnabled set.
 */
package app.detail

import eu.obvano.data.model.Customer
import kotlinx.coroutines.Deferred
import app.model.ItemType

private suspend fun DetailRecommendationRows(
    customer: Deferred<Customer>,
    ids: AppRepositories,
    itemId: Long,
    itemType: ItemType
): List<Any?> {
    // Suspends until the customer resolves, and returns an empty list, never null, when the flag
    // is off.
    if (!customer.await().adultEnabled) return emptyList()
    return ids.recommendationRepository.loadRecommendations(itemId, itemType)
}

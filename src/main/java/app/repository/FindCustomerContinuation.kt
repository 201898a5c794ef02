/*
 * Returns the repository's cached customer while it is under a minute old and no refresh is
 * forced; otherwise fetches the customer from the service and caches it.
 */
package app.repository

import eu.obvano.data.model.Customer
import app.model.CacheEntry
import app.util.MathUtils
import java.util.concurrent.TimeUnit

suspend fun find(repository: CustomerRepository, forceRefresh: Boolean): Customer {
    val cached: CacheEntry<Customer>? = repository.cachedCustomer
    if (cached != null) {
        // A cached customer is reused for one minute unless a refresh is forced
        val customer: Customer? = if (!forceRefresh && MathUtils.isWithin(cached.timestamp, TimeUnit.MINUTES.toMillis(1))) {
            cached.value
        } else {
            null
        }
        // A null here means the entry is stale or a refresh was forced, so control falls through
        // to the fetch.
        if (customer != null) {
            return customer
        }
    }
    val fetch = repository.customerService.fetch()
    // Every fetch, forced or not, replaces the cache entry, so the cache keeps the last fetched
    // customer.
    repository.cachedCustomer = CacheEntry(fetch)
    return fetch
}

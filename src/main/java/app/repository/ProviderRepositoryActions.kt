/*
 * Sets and refreshes the app's current provider through ProviderManager.shared.
 * reloadProviderDomain reuses addProvider, so a changed record takes the same path as a newly
 * chosen one.
 */
package app.repository

import app.detail.ProviderManager
import eu.obvano.data.model.Provider
import kotlinx.coroutines.withContext

/**
 * Makes [provider] the app's provider: ProviderManager stores it and every screen that follows
 * the provider moves to it.
 */
suspend fun ProviderRepository.addProvider(provider: Provider) {
    withContext(ioDispatcher) {
        ProviderManager.shared.setProvider(provider)
    }
}

/**
 * Fetches [provider] afresh under its name and, if the middleware now gives another record (its
 * domain or service addresses changed), stores that one instead. A provider without a name, or one
 * the middleware no longer knows, is left as it is.
 */
suspend fun ProviderRepository.reloadProviderDomain(provider: Provider) {
    // Without a name there is nothing to look the provider up by.
    val name = provider.name ?: return
    val fresh = withContext(ioDispatcher) { findWithName(name) } ?: return
    // Record equality decides; an unchanged record is not set again.
    if (fresh != provider) {
        addProvider(fresh)
    }
}

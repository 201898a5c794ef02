/*
 * Asks the provider service for a provider by name, which may come back null.
 */
package app.repository

import eu.obvano.data.model.Provider

suspend fun ProviderRepository.findWithName(name: String): Provider? {
    return providerService.getProviderByName(name)
}

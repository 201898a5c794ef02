/*
 * Fetches the provider whose MAC is the repository's providerId, sending it as "mac" to the
 * service held in providerConfig.
 */
package app.repository

import eu.obvano.data.model.Provider
import eu.obvano.data.network.exceptions.MwException
import eu.obvano.data.network.model.MwRequestBody
import eu.obvano.data.repositories.exceptions.NoMacAddressException

suspend fun ProviderRepository.findWithMacAddress(): Provider {
    // Without an id, no request is sent.
    val mac = providerId ?: throw NoMacAddressException()
    val service = providerConfig ?: error("MwProviderService is null")
    try {
        return service.getProvider(
            MwRequestBody(
                mapOf(
                    "mac" to mac
                )
            )
        )
    } catch (e: MwException.UnknownMac) {
        // Replaces the service's unknown-MAC error with one built from the mac that was sent.
        throw MwException.UnknownMac(mac)
    }
}

/*
 * Unregisters a push token at the middleware, away from the caller's dispatcher.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody
import kotlinx.coroutines.withContext

/** Removes this device's push [token] at the middleware, on the repository's ioDispatcher. */
suspend fun MessagingRepository.unregisterId(token: String) = withContext(ioDispatcher) {
    // The request body is a one-entry map under the key "token".
    messagingService.unregister(MwRequestBody(mapOf("token" to token)))
}

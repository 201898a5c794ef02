/*
 * Sends the given token to the messaging service's unregister call, wrapped in a request body as
 * its only form parameter.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

internal class MessagingUnregisterFirebaseId(
    private val token: String,
    private val repository: MessagingRepository
) {
    suspend fun unregisterFirebaseId() {
        val formParams = HashMap<String, Any?>().also {
            it["token"] = token
        }.let {
            MwRequestBody(it)
        }

        repository.messagingService.unregister(formParams)
    }
}

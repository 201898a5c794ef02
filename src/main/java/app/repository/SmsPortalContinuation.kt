/*
 * Requests the portal for the repository's motvPortalsId and returns it untyped;
 * SmsRepository.findWithPortalIdFromRemote sends the same request typed as Portal.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

suspend fun getPortal(repository: SmsRepository): Any {
    val get = repository.smsService.getPortal(MwRequestBody(HashMap<String, Any?>().apply {
        ParamWriter.putLong(repository.motvPortalsId, this, "motvPortalsId")
    }))
    return get
}

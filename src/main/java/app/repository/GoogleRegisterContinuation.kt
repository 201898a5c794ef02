/*
 * Sends the repository's client id and portal id, plus the given token, to the SMS service's
 * googleRegister call and returns its response untyped.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

suspend fun googleRegister(repository: SmsRepository, token: String): Any {
    val googleRegister = repository.smsService.googleRegister(MwRequestBody(HashMap<String, Any?>().apply {
        put("clientId", repository.clientId)
        ParamWriter.putLong(repository.motvPortalsId, this, "motvPortalsId")
        put("token", token)
    }))
    return googleRegister
}

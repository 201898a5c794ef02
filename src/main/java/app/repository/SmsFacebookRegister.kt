/*
 * Sends a register request carrying the repository's portal id and the token; a null token goes in
 * as a null map value.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

suspend fun SmsFacebookRegister(
    repository: SmsRepository,
    token: String?
) = run {
    val map = HashMap<String, Any?>()
    map.put("motvPortalsId", repository.motvPortalsId)
    map.put("token", token)
    val body = MwRequestBody(map)
    repository.smsService.register(body)
}

/*
 * Sends the repository's vendors id under "vendorsId" and returns the response untyped;
 * SmsRepository's login calls use the key "vendors_id" instead.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

suspend fun requestLoginQrCode(repository: CustomerRepository): Any {
    val requestLoginQrCode = repository.customerService.requestLoginQrCode(MwRequestBody(HashMap<String, Any?>().apply {
        ParamWriter.putLong(repository.vendorsId, this, "vendorsId")
    }))
    return requestLoginQrCode
}

/*
 * Puts the given code under the "code" key and returns the customer service's QR code data
 * response untyped.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

suspend fun getQrCodeData(repository: CustomerRepository, code: Long): Any {
    val qrCodeData = repository.customerService.getQrCodeData(MwRequestBody(HashMap<String, Any?>().apply {
        ParamWriter.putLong(code, this, "code")
    }))
    return qrCodeData
}

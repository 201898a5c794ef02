/*
 * Requests a device code for the email and profile scopes, using the repository's client id.
 */
package app.repository

class DeviceCodeRequest(private val repository: GoogleApisRepository) {
    suspend operator fun invoke() =
        repository.googleApisService.requestDeviceCode(
            repository.clientId.orEmpty(),
            "email profile",
        )
}

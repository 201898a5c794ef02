/*
 * Asks the repository's Google APIs service to trade a device code for an access token, sending a
 * missing client id or API key as empty strings.
 */
package app.repository

class AccessTokenRequest(
    private val repository: GoogleApisRepository,
    private val deviceCode: String,
) {
    suspend operator fun invoke() =
        repository.googleApisService.requestAccessToken(
            repository.clientId.orEmpty(),
            repository.apiKey.orEmpty(),
            deviceCode,
            "http://oauth.net/grant_type/device/1.0",
        )
}

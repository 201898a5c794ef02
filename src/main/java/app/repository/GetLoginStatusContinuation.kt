/*
 * Asks the Facebook service for an access token's login status under the repository's app id.
 */
package app.repository

import eu.obvano.data.model.AccessTokenResponse as LoginStatusResponse

suspend fun getLoginStatus(repository: FacebookRepository, accessToken: String): LoginStatusResponse {
    return repository.facebookService.getLoginStatus(
        repository.appId ?: "",
        accessToken
    )
}

/*
 * Requests a device login code for the repository's app id with the public_profile permission.
 */
package app.repository

import eu.obvano.data.model.FacebookDeviceCode as DeviceLoginCodeResponse

suspend fun getDeviceLoginCode(repository: FacebookRepository): DeviceLoginCodeResponse {
    return repository.facebookService.getDeviceLoginCode(
        repository.appId ?: "",
        "public_profile"
    )
}

/*
 * Looks up the current device through deviceService on ioDispatcher, building the request map from
 * the tokens held in deviceInfo and an optional Google token.
 */
package app.repository

import app.account.AuthTokens
import app.service.DeviceService
import eu.obvano.data.model.Device
import eu.obvano.data.network.model.MwRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DeviceRepository(
    val deviceInfo: AuthTokens,
    val deviceService: DeviceService,
    val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The googleToken key is left out when the argument is null, so the map holds either two or
     * three entries.
     */
    suspend fun findCurrent(googleToken: String?): Device = withContext(ioDispatcher) {
        deviceService.find(
            MwRequestBody(
                HashMap<String, Any>().apply {
                    this["devicesHash"] = deviceInfo.accessToken
                    this["devicesIdentification"] = deviceInfo.refreshToken
                    googleToken?.let {
                        this["googleToken"] = it
                    }
                }
            )
        )
    }
}

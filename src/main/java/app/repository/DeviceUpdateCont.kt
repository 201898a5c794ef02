/*
 * Sends a device update built from up to four optional region ids plus the device tokens, using
 * the service and tokens of the given DeviceRepository.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

internal class DeviceUpdateCont(
    private val cRegionsId: Long?,
    private val sRegionsId: Long?,
    private val tRegionsId: Long?,
    private val t2RegionsId: Long?,
    private val deviceRepository: DeviceRepository
) {
    suspend operator fun invoke() {

        // Each null region id is left out rather than sent; with only cRegionsId = 5, the body
        // holds three entries. No dispatcher switch is made here, so the call runs in the caller's
        // context.
        val body = HashMap<String, Any>().apply {
            cRegionsId?.let {
                this["devicesDvbCRegionsId"] = it
            }
            sRegionsId?.let {
                this["devicesDvbSRegionsId"] = it
            }
            tRegionsId?.let {
                this["devicesDvbTRegionsId"] = it

            }
            t2RegionsId?.let {
                this["devicesDvbT2RegionsId"] = it

            }
            this["devicesHash"] = deviceRepository.deviceInfo.accessToken
            this["devicesIdentification"] = deviceRepository.deviceInfo.refreshToken
        }

        deviceRepository.deviceService.update(MwRequestBody(body))
    }
}

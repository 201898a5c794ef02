package app.service

import eu.obvano.data.model.Device
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * This device's record at the middleware, and Widevine provisioning ("Mw" Retrofit).
 *
 * Paths: `device/find`, `device/update`, `device/provision`.
 */
interface DeviceService {

    /** The device of `devicesHash`/`devicesIdentification`, registering `googleToken` when given. */
    @POST("device/find")
    suspend fun find(@Body body: MwRequestBody): Device

    /** Stores the device's DVB regions (`devicesDvb*RegionsId`). */
    @POST("device/update")
    suspend fun update(@Body body: MwRequestBody)

    /** The provisioning response for `signedRequest` and `key`, as returned to the DRM. */
    @POST("device/provision")
    suspend fun provision(@Body body: MwRequestBody): String
}

package app.api

import eu.obvano.data.model.Provider
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Provider lookup by MAC address, built from the "MwProvider" Retrofit (MwServiceDefinition, base
 * URL R.string.api_mw_base). An unknown MAC comes back as MwException.UnknownMac.
 *
 * Paths: `provider/get_provider`.
 */
interface ProviderConfig {

    /** The provider that the device's `mac` belongs to. */
    @POST("provider/get_provider")
    suspend fun getProvider(@Body body: MwRequestBody): Provider
}

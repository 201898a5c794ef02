package app.service

import eu.obvano.data.model.WidevineProxyBody
import eu.obvano.data.network.model.MwResponseEnvelope
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Widevine license proxy, on the "WidevineProxy" Retrofit (base URL Provider.widevineProxyUrl,
 * Moshi only, no envelope unwrapping), created as app.api.WidevineProxyService.
 *
 * Paths: `proxy/license`.
 */
interface ProxyService {

    /** The license for the key request in [body]; `data` holds it in Base64. */
    @POST("proxy/license")
    suspend fun license(@Body body: WidevineProxyBody): MwResponseEnvelope<String>
}

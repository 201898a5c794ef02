/*
 * Implements the ExoPlayer MediaDrmCallback for Widevine by sending key and provisioning requests
 * through app services rather than posting them to the request URLs. Key requests are wrapped with
 * the account tokens, the stream and session ids and the app version, then sent to the license
 * proxy. Provisioning sends the key query parameter of the default URL together with the signed
 * request. Both calls block the calling thread with runBlocking, and a failed service call is
 * rethrown as MediaDrmCallbackException so the player sees a DRM error.
 */
package app.player

import android.net.Uri
import android.util.Base64
import app.account.AuthTokens
import app.service.DeviceService
import app.service.ProxyService
import app.account.encodeBase64
import com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest
import com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.upstream.DataSpec
import eu.obvano.data.model.WidevineProxyBody
import eu.obvano.data.network.model.MwRequestBody
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.runBlocking

@Suppress("BlockingMethodInNonBlockingContext")
class WidevineProxyCallback(
    private val appVersion: String,
    private val deviceInfo: AuthTokens,
    private val deviceService: DeviceService,
    private val streamId: Long?,
    private val persistent: Boolean,
    private val sessionId: Long?,
    private val overrideHost: String?,
    private val overrideHostInterceptor: OverrideHostInterceptor,
    private val proxyService: ProxyService
) : MediaDrmCallback {

    override fun executeKeyRequest(uuid: UUID, request: KeyRequest): ByteArray {
        // The shared interceptor's host is replaced on every key request, including with null,
        // before the proxy call below.
        overrideHostInterceptor.host = overrideHost
        val license = request.data
        // A missing stream id is sent as service key 0.
        val serviceKey = streamId ?: 0L
        val body = WidevineProxyBody(
            accessToken = deviceInfo.accessToken,
            refreshToken = deviceInfo.refreshToken,
            serviceKey = serviceKey,
            persistent = persistent,
            rental = 0L,
            request = Base64.encodeToString(license, Base64.URL_SAFE),
            sessionId = sessionId,
            appVersion = appVersion
        )
        // The request bytes were encoded URL-safe, but the response data is decoded with
        // Base64.DEFAULT before being returned as the key response.
        return runBlocking {
            try {
                proxyService.license(
                    body = body
                ).let { response ->
                    Base64.decode(
                        response.data,
                        Base64.DEFAULT
                    )
                }
            } catch (exception: Throwable) {
                throw MediaDrmCallbackException(
                    DataSpec(Uri.EMPTY),
                    Uri.EMPTY,
                    emptyMap(),
                    0,
                    exception
                )
            }
        }
    }

    override fun executeProvisionRequest(uuid: UUID, request: ProvisionRequest): ByteArray {
        // A default URL without a key query parameter throws IllegalStateException; this happens
        // outside the try below, so it is not wrapped in MediaDrmCallbackException.
        val provisionUrl = request.defaultUrl
        val key = Uri.parse(provisionUrl).getQueryParameter("key")
            ?: error("Unable to retreive 'key' parameter")

        val params = HashMap<String, Any>()
        params["key"] = key
        params["signedRequest"] = request.data.encodeBase64()

        return runBlocking {
            try {
                deviceService.provision(
                    body = MwRequestBody(params)
                ).toByteArray()
            } catch (t: Throwable) {
                throw MediaDrmCallbackException(
                    DataSpec(Uri.EMPTY),
                    Uri.EMPTY,
                    emptyMap(),
                    0,
                    t
                )
            }
        }
    }
}

package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of a Widevine license request sent through the proxy; request is the URL-safe Base64 key request.
 */
@JsonClass(generateAdapter = true)
data class WidevineProxyBody(
    @Json(name = "access_token") @JvmField val accessToken: String?,
    @Json(name = "refresh_token") @JvmField val refreshToken: String?,
    @Json(name = "service_key") @JvmField val serviceKey: Long,
    @JvmField val persistent: Boolean,
    @JvmField val rental: Long,
    @JvmField val request: String,
    @Json(name = "session_id") @JvmField val sessionId: Long?,
    @Json(name = "app_version") @JvmField val appVersion: String
)

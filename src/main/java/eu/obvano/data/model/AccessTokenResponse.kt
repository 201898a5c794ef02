package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A granted OAuth access token: the answer of Facebook's device/login_status and of Google's token
 * endpoint. expires_in is in seconds.
 */
@JsonClass(generateAdapter = true)
data class AccessTokenResponse(
    @Json(name = "access_token") @JvmField val accessToken: String,
    @Json(name = "expires_in") @JvmField val expiresIn: Long? = null,
)

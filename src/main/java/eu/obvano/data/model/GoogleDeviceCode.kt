package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Google OAuth device code; interval is the polling period in seconds.
 */
@JsonClass(generateAdapter = true)
data class GoogleDeviceCode(
    @Json(name = "device_code") @JvmField val deviceCode: String,
    @Json(name = "user_code") @JvmField val userCode: String,
    @Json(name = "verification_url") @JvmField val verificationUrl: String,
    @JvmField val interval: Long
)

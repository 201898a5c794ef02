package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Facebook device login code; interval is the polling period in seconds.
 */
@JsonClass(generateAdapter = true)
data class FacebookDeviceCode(
    @JvmField val code: String,
    @Json(name = "user_code") @JvmField val userCode: String,
    @Json(name = "verification_uri") @JvmField val verificationUri: String,
    @JvmField val interval: Long
)

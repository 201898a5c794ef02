package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The logged-in customer.
 */
@JsonClass(generateAdapter = true)
data class Customer(
    @JvmField val c_id: Long,
    @Json(name = "adult_enabled") @JvmField val adultEnabled: Boolean = false,
    /** The recording quota and the part of it in use, in minutes. */
    @Json(name = "recordings_limit") @JvmField val recordingsLimit: Int = 0,
    @Json(name = "recordings_used") @JvmField val recordingsUsed: Int = 0,
)

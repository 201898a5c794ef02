package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The logged-in customer.
 */
@JsonClass(generateAdapter = true)
data class Customer(
    @JvmField val c_id: Long,
    @Json(name = "adult_enabled") @JvmField val adultEnabled: Boolean = false
)

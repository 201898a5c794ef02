package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A customer profile; pin is null when the profile has none.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val pin: String?,
    @Json(name = "pin_locked") @JvmField val pinLocked: Boolean = false,
    @Json(name = "is_pin_required") @JvmField val isPinRequired: Boolean = false,
    @Json(name = "image_url") @JvmField val imageUrl: String?
)

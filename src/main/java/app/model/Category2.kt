package app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A channel category as ChannelCategoryService sends it and the category store keeps it: its channels by id.
 */
@JsonClass(generateAdapter = true)
data class Category2(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val order: Int,
    @JvmField val image: String?,
    @Json(name = "channel_ids") @JvmField val channelIds: List<Long>
)

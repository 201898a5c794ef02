package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A channel category as ChannelCategoryService sends it and the category store keeps it: its channels by id.
 */
@Entity
@JsonClass(generateAdapter = true)
data class Category2(
    @PrimaryKey
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val order: Int,
    @JvmField val image: String?,
    @Json(name = "channel_ids") @JvmField val channelIds: List<Long>
)

package eu.obvano.data.network.model

import app.model.ChannelType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A channel as the middleware sends it; ChannelRepository turns it into a Channel.
 * favorite and locked are 1 for true.
 */
@JsonClass(generateAdapter = true)
data class ChannelDto(
    val id: Long,
    val name: String,
    val number: String,
    @Json(name = "logo_url") val logoUrl: String?,
    val category: List<Long> = emptyList(),
    val description: String?,
    val favorite: Int = 0,
    val locked: Int = 0,
    val type: ChannelType,
    val position: Int = 0,
    val language: String?,
    @Json(name = "age_rating") val ageRating: Int?,
    @Json(name = "archive_days") val archiveDays: Int = 0,
    val provider: String?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String?,
    val group: String?
)

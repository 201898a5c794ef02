package eu.obvano.data.model

import com.squareup.moshi.JsonClass
import java.util.Date

/** The full details of one EPG event of a channel. */
@JsonClass(generateAdapter = true)
data class EventDetails(
    @JvmField val id: Long,
    @JvmField val channelId: Long,
    @JvmField val start: Date,
    @JvmField val end: Date,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val description: String? = null,
    @JvmField val seriesId: Long? = null,
    @JvmField val seriesTitle: String? = null,
    @JvmField val episodeTitle: String? = null,
    @JvmField val genres: String? = null,
    @JvmField val credits: String? = null,
    @JvmField val score: Float? = null,
    @JvmField val position: Int? = null,
    @JvmField val ratingId: Long? = null,
    @JvmField val parentalRating: String? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val imageWidth: Int? = null,
    @JvmField val imageHeight: Int? = null,
    @JvmField val backgroundUrl: String? = null,
    @JvmField val backgroundWidth: Int? = null,
    @JvmField val backgroundHeight: Int? = null,
    @JvmField val deepLink: String? = null,
    @JvmField val trailer: String? = null,
    @JvmField val tag: String? = null,
) {
    /** From start to end, in milliseconds. */
    fun durationMillis(): Long = end.time - start.time
}

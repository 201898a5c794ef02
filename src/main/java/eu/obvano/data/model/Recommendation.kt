/*
 * Holds one recommended item as an immutable value that RecommendationJsonAdapter builds from JSON
 * and writes back. Only the primary-constructor properties take part in JSON and in the generated
 * equals, hashCode, toString and copy. type, itemType and imageUrl are fields fixed at
 * construction from entityFormat and image, and the other body properties are getters that read
 * constructor values on each call. @JvmField turns each property into a public field, which is how
 * the Java adapter reads value.id and the rest.
 */
package eu.obvano.data.model

import app.model.ItemType
import com.squareup.moshi.JsonClass
import domain.ImageActionType
import java.util.Date

/**
 * One recommended item of a row (channel, event, recording, VOD, category or an external video).
 * Every property has a default, so a placeholder such as the "More" card can be built from a few
 * named arguments.
 */
@JsonClass(generateAdapter = true)
data class Recommendation(
    @JvmField val id: Long = 0L,
    @JvmField val itemId: Long = 0L,
    @JvmField val contentId: Long = 0L,
    @JvmField val entityFormat: ItemType = ItemType.Unknown,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val description: String? = null,
    @JvmField val start: Date? = null,
    @JvmField val end: Date? = null,
    @JvmField val duration: Long? = null,
    @JvmField val position: Int? = null,
    @JvmField val preferredStartOffset: Int? = null,
    @JvmField val image: String? = null,
    @JvmField val imageWidth: Int? = null,
    @JvmField val imageHeight: Int? = null,
    @JvmField val wideImage: String? = null,
    @JvmField val wideImageWidth: Int? = null,
    @JvmField val wideImageHeight: Int? = null,
    @JvmField val backgroundUrl: String? = null,
    @JvmField val backgroundWidth: Int? = null,
    @JvmField val backgroundHeight: Int? = null,
    @JvmField val channelId: Long? = null,
    @JvmField val channelName: String? = null,
    @JvmField val channelLogo: String? = null,
    @JvmField val episode: String? = null,
    @JvmField val genres: String? = null,
    @JvmField val expiration: Date? = null,
    @JvmField val externalId: String? = null,
    @JvmField val follow: Int? = null,
    @JvmField val imageActionType: ImageActionType? = null,
    @JvmField val imageActionUrl: String? = null,
    @JvmField val isLocked: Boolean = false,
    @JvmField val disabled: Boolean = false,
    @JvmField val isVideoLoopEnabled: Boolean? = null,
    @JvmField val isVideoSoundEnabled: Boolean? = null,
    @JvmField val rating: Int? = null,
    @JvmField val ratingId: Long? = null,
    @JvmField val parentalRating: String? = null,
    @JvmField val deepLink: String? = null,
    @JvmField val trailer: String? = null,
    @JvmField val video: String? = null,
    @JvmField val videoLabel: String? = null,
) {
    /** The item's type; callers read it as `type` and as `itemType`. */
    @JvmField val type: ItemType = entityFormat
    // Because these are declared in the body, copy(entityFormat = x) gives a new instance whose
    // type and itemType are recomputed from x.
    @JvmField val itemType: ItemType = entityFormat

    /** Java callers read the image as `imageUrl`, with `imageWidth`/`imageHeight`. */
    @JvmField val imageUrl: String? = image

    // These are getter-only with no backing field, so they add no state and always track image,
    // start, end, channelName and channelLogo.
    val posterUrl: String? get() = image
    val startTime: Date? get() = start
    val endTime: Date? get() = end
    val channelTitle: String? get() = channelName
    val channelLogoUrl: String? get() = channelLogo

    /** The EPG event of a TV or recording item: its item id. */
    val eventId: Long get() = itemId
}

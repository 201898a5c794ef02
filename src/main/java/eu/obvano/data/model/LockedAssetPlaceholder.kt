package eu.obvano.data.model

import com.squareup.moshi.JsonClass
import yc.PlaceholderType

/** What a locked channel or VOD shows instead of its content: an image or a text. */
@JsonClass(generateAdapter = true)
data class LockedAssetPlaceholder(
    @JvmField val type: PlaceholderType? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val text: String? = null,
    @JvmField val title: String? = null,
    @JvmField val message: String? = null,
)

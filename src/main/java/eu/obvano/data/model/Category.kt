/*
 * Holds one category as the server sends it: only id and name are required, and every other field
 * is null when the JSON leaves it out.
 */
package eu.obvano.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val tag: String? = null,
    @JvmField val recommendation: Recommendation? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val imageWidth: Int? = null,
    @JvmField val imageHeight: Int? = null,
    @JvmField val backgroundUrl: String? = null,
    @JvmField val backgroundWidth: Int? = null,
    @JvmField val backgroundHeight: Int? = null,
)

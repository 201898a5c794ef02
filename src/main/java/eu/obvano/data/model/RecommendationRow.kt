/*
 * Holds one row: id alone is required and everything else defaults to null. The body getters
 * idObj, rowId, name, style and items only re-read id, title, rowStyle and recommendations.
 */
package eu.obvano.data.model

import com.squareup.moshi.JsonClass
import content.RowType
import domain.RowStyle

/**
 * A row of recommendations. `rowType` is read by RecommendationRowTypeAdapter ("my list",
 * "continue watching" or a custom name).
 */
@JsonClass(generateAdapter = true)
data class RecommendationRow(
    @JvmField val id: Long,
    @JvmField val title: String? = null,
    @JvmField val rowType: RowType? = null,
    @JvmField val rowStyle: RowStyle? = null,
    @JvmField val channelId: Long? = null,
    @JvmField val defaultFocus: Int? = null,
    @JvmField val recommendations: List<Recommendation>? = null,
) {
    /**
     * These aliases have no backing fields, so they add no state and stay out of JSON, equals and
     * the generated copy.
     */
    val idObj: Long get() = id
    val rowId: Long get() = id
    val name: String? get() = title
    val style: RowStyle? get() = rowStyle
    val items: List<Recommendation>? get() = recommendations

    /** The same as `copy(recommendations = items)`. */
    fun copy(items: List<Recommendation>?): RecommendationRow = copy(recommendations = items)
}

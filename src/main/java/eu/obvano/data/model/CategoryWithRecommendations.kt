/*
 * Pairs a Category with its recommendation rows; recommendations is a read-only alias that the
 * JSON adapter never reads or writes.
 */
package eu.obvano.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryWithRecommendations(
    @JvmField val category: Category,
    @JvmField val recommendationRows: List<RecommendationRow>,
) {
    /** The same as [recommendationRows]. */
    val recommendations: List<RecommendationRow> get() = recommendationRows
}

/*
 * Turns a recommendation row into a home row model. Full-width rows become a single card built
 * from their first recommendation and its my-list entry. Rows of other styles go to
 * LanguageCodes.toHomeRowModel.
 */
package app.viewmodel

import app.home.model.CardModelMapper
import app.home.model.HomeRowModel
import app.util.LanguageCodes
import app.vod2.HomeScreenPager
import app.repository.RecommendationRepository
import domain.RowStyle
import eu.obvano.data.model.RecommendationRow
import kotlinx.coroutines.withContext
import app.repository.ioDispatcher

class RecommendationTransformer(
    private val recommendationRepository: RecommendationRepository
) : HomeScreenPager<HomeRowModel?>(recommendationRepository){

    override suspend fun loadItem(row: RecommendationRow): HomeRowModel? {
        return when (row.style) {
            RowStyle.FullWidth -> {
                // A null or empty recommendation list gives a null card, and loadItem then returns
                // null for the row.
                val cardModel = row.recommendations?.firstOrNull()?.let { recommendation ->
                        val myListItem = withContext(recommendationRepository.ioDispatcher) {
                            recommendationRepository.findMyListItem(
                                recommendation.type,
                                recommendation.id
                            )
                        }
                        CardModelMapper.fromRecommendation(
                            recommendation,
                            myListItem,
                            row
                        )
                    }

                // The row keeps its focus, id, style, type and title, and holds exactly one card.
                cardModel?.let { HomeRowModel(listOf(cardModel),
                    row.defaultFocus,
                    row.rowId,
                    row.style,
                    row.rowType,
                    row.title
                    ) }
            }
            else -> {
                LanguageCodes.toHomeRowModel(row)
            }
        }
    }
}

/*
 * Adapts the shared VOD pager to home rows: the base pager loads a genre's rows page by page, and
 * each row it gets is turned into a HomeRowModel here. One state flow is exposed twice, to Kotlin
 * and to Java callers.
 */
package app.viewmodel

import app.home.model.HomeRowModel
import app.repository.VodRepository
import app.util.LanguageCodes
import app.vod2.PagerState
import app.vod2.VodScreenPager
import eu.obvano.data.model.RecommendationRow
import kotlinx.coroutines.flow.StateFlow

/**
 * The rows of one VOD genre ([genreId]; null for the VOD homepage), paged from the VOD repository
 * and shown as home rows of cards.
 */
class VodListSource(
    genreId: Long?,
    vodRepository: VodRepository,
) : VodScreenPager<HomeRowModel>(genreId, vodRepository) {

    /**
     * The base pager's per-row hook; every row passes through LanguageCodes.toHomeRowModel.
     */
    override suspend fun mapRow(row: RecommendationRow): HomeRowModel = LanguageCodes.toHomeRowModel(row)

    /** The loaded rows and the load state, as the VOD screen's binder collects them. */
    val stateFlow: StateFlow<PagerState<HomeRowModel>> get() = state

    /** The same flow as [state], as a field for the Java selection listener (ItemSelectedListener). */
    @JvmField
    val vodsState: StateFlow<PagerState<HomeRowModel>> = state
}

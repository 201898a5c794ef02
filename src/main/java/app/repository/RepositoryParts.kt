/*
 * Gives internal extension properties and one function on the recommendation, VOD, event and
 * channel repositories. Each reads or writes a differently named member of the same repository, so
 * code in this package reaches it under one consistent name. Nothing is copied, cached or
 * converted along the way.
 */
package app.repository

import androidx.collection.LruCache
import app.api.ChannelApi
import app.api.RecommendationService
import app.api.VodApi
import app.model.CacheEntry
import app.vod.EventCache
import app.vod.EventDao
import app.vod.VodDao
import eu.obvano.data.model.CategoryWithRecommendations
import eu.obvano.data.model.MyListItem
import eu.obvano.data.model.RecommendationRow
import kotlinx.coroutines.CoroutineDispatcher

/*
 * The private members of the repositories under the names that their continuations (the files beside them)
 * read; each reads the repository's own member.
 */

internal val RecommendationRepository.recommendationEngineService: RecommendationService get() = engineService
internal val RecommendationRepository.ioDispatcher: CoroutineDispatcher get() = dispatcher
internal val RecommendationRepository.categoryCache: LruCache<Long, CacheEntry<CategoryWithRecommendations>>
    get() = categories
/**
 * A read-write pass-through: setting it replaces the repository's getMyListCache, so assigning
 * null drops the cached My List entry.
 */
internal var RecommendationRepository.myListCache: CacheEntry<List<MyListItem>>?
    get() = getMyListCache
    set(value) {
        getMyListCache = value
    }
/**
 * Filtering is done entirely by the repository's filtered; this only forwards the rows.
 */
internal fun RecommendationRepository.filterRows(rows: List<RecommendationRow>): List<RecommendationRow> = filtered(rows)

internal val VodRepository.vodDao: VodDao get() = dao
internal val VodRepository.vodService: VodApi get() = service

internal val EventRepository.eventDao: EventDao get() = dao
/**
 * Reads fetchRecords, so the eventCache name and the member name differ.
 */
internal val EventRepository.eventCache: EventCache get() = fetchRecords

internal val ChannelRepository.channelService: ChannelApi get() = service
internal val ChannelRepository.ioDispatcher: CoroutineDispatcher get() = dispatcher

/**
 * Backed directly by refreshedAt with no conversion, so the value written is exactly the value
 * read back.
 */
internal var ChannelRepository.lastRefreshTime: Long
    get() = refreshedAt
    set(value) {
        refreshedAt = value
    }

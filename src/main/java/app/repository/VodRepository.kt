/*
 * Loads video-on-demand data from the VOD API on the I/O dispatcher: single VOD events, playback
 * streams, homepage rows and sub-genre rows. Homepage rows and parent-less sub-genre rows pass
 * through in-memory CacheStores and are refetched once older than ten minutes. Sub-genre rows are
 * requested concurrently, then their items are filtered. clearCache empties the homepage and
 * filtered-row stores and the DAO, and removeVodsCache runs the same clearing each time it is
 * collected.
 */
package app.repository

import app.api.VodApi
import app.model.CacheEntry
import app.model.ItemType
import app.model.StreamFormat
import app.util.MathUtils
import app.account.AuthTokens
import app.account.ExpiringIdTracker
import app.vod.VodDao
import eu.obvano.data.model.Recommendation
import eu.obvano.data.model.RecommendationRow
import eu.obvano.data.model.Stream
import eu.obvano.data.network.model.MwRequestBody
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class VodRepository(
    private val vodDao: VodDao,
    private val vodService: VodApi,
    private val deviceInfo: AuthTokens,
    private val edgeSession: ExpiringIdTracker,
    val ioDispatcher: CoroutineDispatcher
) : ClearableRepository {
    /**
     * Fixed at false, so keepRecommendation only ever takes its else branch.
     */
    val filterAdult = false

    /**
     * Keyed by genre id, with 0 standing for the no-genre request.
     */
    private val homepageRowsCache = CacheStore<Long, CacheEntry<List<RecommendationRow>>>(4)
    /**
     * Keyed by sub-genre id and filled only for requests made without a parent genre.
     */
    private val rowCache = CacheStore<Long, CacheEntry<RecommendationRow>>(10)
    private val filteredRowCache =
        CacheStore<Pair<Long, Long>, CacheEntry<RecommendationRow>>(4)

    /**
     * Unknown items are always dropped; the adult item types are dropped too when filterAdult is
     * set.
     */
    private fun keepRecommendation(rec: Recommendation): Boolean {
        return if (filterAdult) {
            rec.itemType !in setOf(
                ItemType.Pornhub,
                ItemType.Unknown,
                ItemType.XVideos
            )
        } else {
            rec.itemType != ItemType.Unknown
        }
    }

    override suspend fun clearCache() {
        withContext(ioDispatcher) {
            homepageRowsCache.trimToSize(-1)
            filteredRowCache.trimToSize(-1)
            // rowCache is not touched here.
            vodDao.clear()
        }
    }

    suspend fun fetchVod(vodId: Long): eu.obvano.data.model.EpgEvent? {
        // Passes false as the second argument of findWithId.
        return withContext(ioDispatcher) { findWithId(vodId, false) }
    }

    suspend fun getStream(vodId: Long): Stream {
        return withContext(ioDispatcher) {
            // The body carries the device tokens, the edge ids and the DASH format, and
            // ParamWriter adds the VOD id under "vodsId".
            val params = HashMap<String, Any?>()
            params["devices_hash"] = deviceInfo.accessToken
            params["devices_identification"] = deviceInfo.refreshToken
            // validIds go out as non-preferred edges, and pendingIds as preferred ones.
            params["nonpreferredEdgesIds"] = edgeSession.validIds
            params["preferredEdgesIds"] = edgeSession.pendingIds
            params["type"] = StreamFormat.DASH
            ParamWriter.putLong(vodId, params, "vodsId")
            vodService.getStream(MwRequestBody(params))
        }
    }

    suspend fun getVodHomepageRows(genreId: Long?): List<RecommendationRow> {
        return withContext(ioDispatcher) {
            // A null genre shares key 0 with genre 0, so calls with null and with 0 read the same
            // entry, although their request bodies differ.
            val cacheKey = genreId ?: 0L
            val cached = homepageRowsCache[cacheKey]
            // An entry stored eleven minutes ago fails this check, so it is refetched and
            // overwritten.
            if (cached == null || !MathUtils.isFresh(
                    cached.timestamp,
                    TimeUnit.MINUTES.toMillis(10L)
                )
            ) {
                // Without a genre the body is empty, so no genresId is sent.
                val body = if (genreId != null) mapOf(
                    "genresId" to genreId
                ) else emptyMap()
                val result = vodService.getHomepageRows(MwRequestBody(body))
                homepageRowsCache.put(cacheKey, CacheEntry(result))
                result
            } else {
                cached.value
            }
        }
    }

    suspend fun getSubGenreRows(
        genreId: Long?,
        subGenreIds: List<Long>
    ): List<RecommendationRow> {
        // Items failing keepRecommendation are removed, and rows whose item list ends up null or
        // empty are left out.
        return withContext(ioDispatcher) {
            // Each sub-genre id starts its own async request, and awaitAll returns the rows in
            // subGenreIds order.
            subGenreIds.map { subGenreId ->
                val body: Map<String, Any> = if (genreId != null) {
                    mapOf(
                        "all" to true,
                        "genresId" to genreId,
                        "subGenresId" to subGenreId
                    )
                } else {
                    mapOf(
                        "all" to false,
                        "genresId" to subGenreId
                    )
                }

                async {
                    // rowCache is used only when there is no parent genre, because its key holds
                    // the sub-genre id alone.
                    val cached = if (genreId == null) rowCache[subGenreId] else null

                    if (cached == null || !MathUtils.isFresh(
                            cached.timestamp,
                            TimeUnit.MINUTES.toMillis(10L)
                        )
                    ) {
                        // A failure here fails the whole call through awaitAll.
                        val result = vodService.getRow(MwRequestBody(body))
                        if (genreId == null) {
                            rowCache.put(subGenreId, CacheEntry(result))
                        }
                        result
                    } else {
                        cached.value
                    }
                }
            }.awaitAll()
                .map { it.copy(items = it.items?.filter { rec -> keepRecommendation(rec) }) }
                .filter { !it.items.isNullOrEmpty() }
        }
    }

    // The private DAO and service, for the continuations beside this class, which read them under
    // their own names (RepositoryParts.kt).
    internal val dao: VodDao get() = vodDao
    internal val service: VodApi get() = vodService

    /** A cold flow that clears the cache (see [clearCache]) each time it is collected. */
    val removeVodsCache: Flow<Unit>
        get() = flow { emit(clearCache()) }
}

/*
 * Puts in-memory caches in front of a recommendation service, and every service call runs on the
 * injected IO dispatcher. Homepage rows and single rows are stored with a timestamp and reused for
 * ten minutes. The My List cache is edited in place after add and remove calls. fetch clears every
 * cache, so later reads go back to the service. Other code reaches the private service,
 * dispatcher, category cache and row filter through the internal accessors near the end of the
 * class.
 */
package app.repository

import androidx.collection.LruCache
import app.api.RecommendationService
import app.model.CacheEntry
import app.model.ItemType
import content.RowType
import app.account.DataSource
import eu.obvano.data.model.CategoryWithRecommendations
import eu.obvano.data.model.MyListItem
import eu.obvano.data.model.Recommendation
import eu.obvano.data.model.RecommendationRow
import eu.obvano.data.model.Stream
import eu.obvano.data.network.model.MwRequestBody
import app.util.isFresh
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class RecommendationRepository(
    private val recommendationEngineService: RecommendationService,
    private val ioDispatcher: CoroutineDispatcher,
) : DataSource {
    private val adultFilter = false

    /**
     * Each LruCache holds at most 10 entries. The least recently used entry is dropped when an
     * eleventh is put.
     */
    private val categoryCache = LruCache<Long, CacheEntry<CategoryWithRecommendations>>(10)
    val rowsByRangeCache = LruCache<Triple<Long?, Long, ItemType?>, CacheEntry<List<RecommendationRow>>>(10)
    private val rowCache = LruCache<Long, CacheEntry<RecommendationRow>>(10)

    /**
     * Null means the list is not loaded. addToMyList and removeFromMyList only edit it when it is
     * non-null, so neither of them ever creates it.
     */
    private var myListCache: CacheEntry<List<MyListItem>>? = null

    /**
     * Resets all five caches, including the homepage cache declared further down.
     */
    override suspend fun fetch() {
        categoryCache.evictAll()
        rowsByRangeCache.evictAll()
        homepageRowsCache = null
        rowCache.evictAll()
        myListCache = null
    }

    /**
     * Removes Unknown items from each row, then drops rows left empty. Example: a row holding
     * [Unknown, Unknown] becomes [] and is dropped. A row with null recommendations gives null
     * from isNotEmpty, which the elvis turns into false, so it is dropped too.
     */
    private fun filterRows(rows: List<RecommendationRow>): List<RecommendationRow> {
        return rows.map {
            it.copy(
                recommendations = it.recommendations?.filter { recom: Recommendation ->
                    if (adultFilter) {
                        return@filter when (recom.type) {
                            ItemType.Pornhub, ItemType.XVideos, ItemType.Unknown -> false
                            else -> true
                        }
                    } else {
                        return@filter when (recom.type) {
                            ItemType.Unknown -> false
                            else -> true
                        }
                    }
                },
            )
        }.filter { it.recommendations?.isNotEmpty() ?: false }
    }

    suspend fun loadRecommendations(
        id: Long,
        type: ItemType,
    ) = withContext(ioDispatcher) {
        recommendationEngineService.getEventRecommendations(MwRequestBody(
            hashMapOf<String, Any>().apply {
                put("id", id)
                put("type", type)
            }
        ))
    }

    suspend fun addToMyList(
        id: Long,
        reminderTime: Int?,
        type: ItemType,
    ) = withContext(ioDispatcher) {
        val body = MwRequestBody(
            hashMapOf<String, Any>().apply {
                put("id", id)
                put("type", type)
                // The key is left out rather than stored as null, because the map's values are
                // non-null Any.
                if (reminderTime != null) {
                    put("reminderTime", reminderTime)
                }
            }
        )
        // The caches below change only after this call returns. If it throws, no cache is touched.
        recommendationEngineService.addToMyList(body)

        // Update the reminder of an existing item, or append a new one.
        myListCache = myListCache?.let { cache ->
            cache.copy(
                value = if (cache.value.any { it.id == id && it.type == type }) {
                    // An item matches only when both id and type are equal. The same id with
                    // another type counts as a separate entry.
                    cache.value.map { item ->
                        if (item.id == id && item.type == type) {
                            // A null reminderTime replaces any earlier reminder with null.
                            item.copy(reminderTime = reminderTime)
                        } else {
                            item
                        }
                    }
                } else {
                    // A new item goes at the end of the list.
                    cache.value + MyListItem(id, reminderTime, type)
                }
            )
        }

        // These caches are dropped rather than edited, so the next getHomepageRows calls fetch
        // again.
        homepageRowsCache = null
        rowCache.evictAll()
    }

    suspend fun removeFromMyList(
        id: Long,
        type: ItemType,
    ) = withContext(ioDispatcher) {
        // Recording and TV are grouped. Removing id 5 as TV drops cached My List entries (5, TV)
        // and (5, Recording). The row cache below still filters on the exact type only.
        val affectedTypes = when (type) {
            ItemType.Recording, ItemType.TV -> listOf(
                ItemType.Recording,
                ItemType.TV,
            )

            else -> listOf(type)
        }
        recommendationEngineService.removeFromMyList(MwRequestBody(
            hashMapOf("id" to id, "type" to type)
        ))

        // Remove the item from all cached rows of the My List type.
        for ((key, value) in rowCache.snapshot()) {
            // Iterating a snapshot lets rowCache.put replace entries without changing the map
            // being looped over. Only rows of the My List type are rewritten; other rows keep the
            // item.
            if (value.value.rowType == RowType.MyList) {
                val rows = value.value.copy(
                    recommendations = value.value.recommendations?.filterNot { it.id == id && it.type == type }
                )
                // The put resets the key to most recently used. It keeps the old timestamp, so
                // freshness is unchanged.
                rowCache.put(key, value.copy(value = rows))
            }
        }

        // Remove the item from the myListCache.
        myListCache = myListCache?.let { cache ->
            cache.copy(
                value = cache.value.filter {
                    if (it.id == id) {
                        // Removes the entry when its type is in the group built above, even if it
                        // differs from the type passed in.
                        return@filter it.type !in affectedTypes
                    } else {
                        return@filter true
                    }
                }
            )
        }
    }

    suspend fun getPreview(
        id: Long,
        type: ItemType,
    ): Stream = withContext(ioDispatcher) {
        recommendationEngineService.getPreview(MwRequestBody(
            hashMapOf<String, Any>().apply {
                put("id", id)
                put("type", type)
            }
        ))
    }

    // Homepage

    private var homepageRowsCache: CacheEntry<List<RecommendationRow>>? = null

    suspend fun getHomepageRows(): List<RecommendationRow> = withContext(ioDispatcher) {
        // Return from cache.
        val cached = homepageRowsCache
        // The entry counts as fresh for 10 minutes, which is 600000 ms, as judged by isFresh
        // against its timestamp.
        if (cached != null && isFresh(cached.timestamp, TimeUnit.MINUTES.toMillis(10))) {
            return@withContext cached.value
        }

        // Fetch data from remote otherwise.
        recommendationEngineService.getHomepageRows()
            .also { homepageRowsCache = CacheEntry(it) }
    }

    /**
     * Starts one async lookup per id so that rows load concurrently. awaitAll returns results in
     * ids order. If any fetch fails, awaitAll throws and the whole call fails.
     */
    suspend fun getHomepageRows(ids: List<Long>) = withContext(ioDispatcher) {
        ids.map { id ->
            async {
                // Return the row from cache if it isn't stale.
                val cachedValue = rowCache[id]
                // The freshness check is made per id, so one call can mix cached and newly fetched
                // rows. Each fetched row is cached under its id before filtering.
                if (cachedValue != null && isFresh(cachedValue.timestamp, TimeUnit.MINUTES.toMillis(10))) {
                    return@async cachedValue.value
                }

                // Fetch data from remote otherwise.
                recommendationEngineService.getRecommendationRow(
                    MwRequestBody(
                        mapOf("id" to id)
                    )
                ).also { rowCache.put(id, CacheEntry(it)) }
            }
        }.awaitAll().let { filterRows(it) }
    }

    /** The rows with these [ids], in that order (see [getHomepageRows]). */
    suspend fun getHomepageRowsForIds(ids: List<Long>) = getHomepageRows(ids)

    // The caches under the names the cache-clearing workers use.
    var getHomepageRowsCache: CacheEntry<List<RecommendationRow>>?
        get() = homepageRowsCache
        set(value) {
            homepageRowsCache = value
        }

    /**
     * Returns the same LruCache instance, so evicting through it also empties this repository's
     * row cache.
     */
    val getRowCache: LruCache<Long, CacheEntry<RecommendationRow>>
        get() = rowCache

    var getMyListCache: CacheEntry<List<MyListItem>>?
        get() = myListCache
        set(value) {
            myListCache = value
        }

    // The private service, dispatcher, category cache and filter, for the continuations beside this
    // class, which read them under their own names (RepositoryParts.kt).
    internal val engineService: RecommendationService get() = recommendationEngineService
    internal val dispatcher: CoroutineDispatcher get() = ioDispatcher
    internal val categories: LruCache<Long, CacheEntry<CategoryWithRecommendations>> get() = categoryCache
    internal fun filtered(rows: List<RecommendationRow>): List<RecommendationRow> = filterRows(rows)

    /** Clears every cache (see [fetch]), as the cache-clearing worker asks. */
    suspend fun getRecommendation() = fetch()

    /** The My List entry of this item, if any (see FindMyListItemContinuation). */
    suspend fun findMyListItem(type: ItemType, id: Long): MyListItem? =
        withContext(ioDispatcher) { findMyListItem(type, this@RecommendationRepository, id) }

    /** The rows matching [query] (and [genreId] when given). */
    suspend fun search(query: String?, genreId: Long? = null): List<RecommendationRow> =
        withContext(ioDispatcher) { RecommendationSearch(genreId, query, this@RecommendationRepository).search() }

    /** The items to play after this one. */
    suspend fun fetchNextPlaybackItems(id: Long, type: ItemType): List<Recommendation> =
        withContext(ioDispatcher) { NextPlaybackItemsFetch(this@RecommendationRepository, id, type)() }

    /** The category with its rows (see GetCategoryContinuation). */
    suspend fun getCategory(id: Long): CategoryWithRecommendations =
        withContext(ioDispatcher) { getCategory(this@RecommendationRepository, id) }
}

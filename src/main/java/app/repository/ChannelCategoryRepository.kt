package app.repository

import app.account.DataSource
import app.api.ChannelCategoryService
import app.vod.ChannelCategoryDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ChannelCategoryRepository(
    val channelCategoryDao: ChannelCategoryDao,
    val channelCategoryService: ChannelCategoryService,
    val ioDispatcher: CoroutineDispatcher
) : ClearableRepository {

    /**
     * Zero makes the next findAll call see the data as stale and fetch again.
     */
    var lastFetchTime = 0L

    override suspend fun clearCache() {
        withContext(ioDispatcher) {
            channelCategoryDao.deleteAll()

            // Resetting the time together with deleting the rows makes the next read refetch
            // instead of returning an empty table.
            lastFetchTime = 0
        }
    }

    /** A cold flow that clears the cache (see [clearCache]) each time it is collected. */
    val removeChannelCategoriesCache: Flow<Unit>
        get() = flow { emit(clearCache()) }

    /** The channel categories, refetched at most every five minutes (see FindAllChannelCategoriesContinuation). */
    suspend fun findAll(): List<app.model.Category2> = withContext(ioDispatcher) { findAll(this@ChannelCategoryRepository) }
}

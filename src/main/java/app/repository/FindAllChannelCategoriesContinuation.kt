/*
 * Loads channel categories, calling the service only when the last fetch is over five minutes old,
 * then storing the mapped results through the DAO; the answer always comes from the DAO.
 */
package app.repository

import app.model.Category2
import java.util.concurrent.TimeUnit

suspend fun findAll(repository: ChannelCategoryRepository): List<Category2> {
    if ((System.currentTimeMillis() - repository.lastFetchTime) > TimeUnit.MINUTES.toMillis(5L)) {
        val channelCategories = repository.channelCategoryService.fetchAll()

        repository.channelCategoryDao.insertAll(
            channelCategories.map {
                Category2(
                    it.id,
                    it.name,
                    it.order,
                    it.image,
                    it.channelIds
                )
            }
        )

        // Set only after insertAll returns, so a failing fetch or insert leaves the next call to
        // retry.
        repository.lastFetchTime = System.currentTimeMillis()
    }

    return repository.channelCategoryDao.getAll()
}

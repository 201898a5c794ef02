/*
 * Holds data sources and, on clearAllCaches, calls fetch on each in list order, logging before and
 * after.
 */
package app.repository

import app.account.DataSource
import app.logging.Logger

class RepositoryManager (val caches: List<DataSource>) {

    suspend fun clearAllCaches() {
        Logger.info("clearing cache")
        for (cache in caches) {
            cache.fetch()
        }

        Logger.info("cache cleared")
    }
}

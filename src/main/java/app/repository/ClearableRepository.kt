/*
 * Lets a repository with a cache join a list of data sources. Fetching such a repository clears
 * its cache instead of loading anything.
 */
package app.repository

import app.account.DataSource

/**
 * A repository whose cached data can be dropped. As a [DataSource] (the list that
 * RepositoryManager clears), its fetch clears the cache.
 */
interface ClearableRepository : DataSource {
    /** Drops every cached and stored copy, so the next read goes to the server. */
    suspend fun clearCache()

    override suspend fun fetch() = clearCache()
}

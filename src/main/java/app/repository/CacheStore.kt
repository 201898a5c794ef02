package app.repository

import androidx.collection.LruCache

/**
 * An in-memory LRU cache of at most [maxSize] entries, used by the repositories for their
 * [app.model.CacheEntry] values. `trimToSize(-1)` empties it.
 */
class CacheStore<K : Any, V : Any>(maxSize: Int) : LruCache<K, V>(maxSize)

package eu.obvano.data.utils

import androidx.collection.LruCache
import kotlinx.coroutines.flow.MutableSharedFlow

/** Sends a refresh signal on one of the RefreshSignals flows (they drop the oldest, never suspend). */
internal suspend fun <T> MutableSharedFlow<T>.send(value: T) = emit(value)

/** Trims the cache to [maxSize] entries; -1 empties it. */
internal fun <K : Any, V : Any> LruCache<K, V>.updateValue(maxSize: Int) = trimToSize(maxSize)

package app.model

/** A cached value with the time it was stored, in epoch milliseconds. */
data class CacheEntry<T>(
    val value: T,
    val timestamp: Long = System.currentTimeMillis(),
) {
    /** Same as [value]. */
    val data: T get() = value
}

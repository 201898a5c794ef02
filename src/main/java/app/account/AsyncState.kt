package app.account

/**
 * value keeps the last known data while loading or after a failure.
 */
sealed class AsyncState<out T>(open val value: T?) {

    /** The same as [value]. */
    val data: T? get() = value

    /** The same as [value]. */
    val dataOrNull: T? get() = value

    /** The same as [value]. */
    fun getOrNull(): T? = value

    object Idle : AsyncState<Nothing>(null)

    data class Loading<out T>(override val value: T? = null) : AsyncState<T>(value)

    data class Success<out T>(override val value: T? = null) : AsyncState<T>(value)

    data class Fail<out T>(val error: Throwable?, override val value: T? = null) : AsyncState<T>(value)

    /** Loaded: [value] holds the data (the pagers put the newly loaded page here). */
    data class ResourceLoading<out T>(override val value: T? = null) : AsyncState<T>(value)

    /** Failed with [error]; [value] keeps the last known data. */
    data class Error<out T>(val error: Throwable?, override val value: T? = null) : AsyncState<T>(value)
}

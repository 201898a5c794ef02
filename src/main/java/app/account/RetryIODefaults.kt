package app.account

/**
 * [retryIO] with its usual back-off: the first wait is 1000 ms, each next one 1.2 times longer,
 * never more than 3000 ms.
 */
suspend fun <T> retryIO(times: Int, block: suspend () -> T): T =
    retryIO(times, 1000L, 3000L, 1.2, block)

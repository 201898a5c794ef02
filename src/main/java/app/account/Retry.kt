package app.account

/**
 * Runs [block] up to [times] times while it fails with an I/O error (middleware and SMS errors
 * fail at once), waiting 1 s and then 20% longer each time up to 3 s; see [retryIODefault].
 */
suspend fun <T> retry(times: Int, block: suspend () -> T): T = retryIODefault(times, block)

/*
 * Runs a suspending block up to times attempts, waiting a growing, capped delay after each failed
 * attempt except the last. Only IOExceptions that are not MwException or SmsException are retried;
 * other errors escape at once.
 */
package app.account

import eu.obvano.data.network.exceptions.MwException
import eu.obvano.data.network.exceptions.SmsException
import kotlinx.coroutines.delay
import java.io.IOException

suspend fun <T> retryIO(
    times: Int,
    initialDelay: Long,
    maxDelay: Long,
    factor: Double,
    block: suspend () -> T,
): T {
    var currentDelay = initialDelay
    // With times of one or less this loop does nothing, and the block runs exactly once.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            e.printStackTrace()
            if (e is MwException || e is SmsException)
                throw e
        }
        delay(currentDelay)
        // With the default values the delays are 1000, 1200, 1440 ms and so on, capped at 3000.
        val nDelay = (currentDelay * factor).toLong()
        currentDelay = if (nDelay > maxDelay) maxDelay else nDelay
    }
    return block() // last attempt
}

suspend fun <T> retryIODefault(
    times: Int,
    block: suspend () -> T,
): T =
    retryIO(
        times = times,
        initialDelay = 1000L,
        maxDelay = 3000L,
        factor = 1.2,
        block = block
    )

/*
 * Runs the heartbeat loop: it waits 5 seconds, then beats once a minute inside
 * pendingEvents.execute, and on a failure it either waits 30 seconds and tries again or reports
 * the error and stops the heartbeat.
 */
package app.player

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import eu.obvano.data.network.exceptions.MwException
import timber.log.Timber

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun heartbeatStartJob(
    heartbeat: Heartbeat
) {
    delay(5000)

    while (true) {
        heartbeat.pendingEvents.execute {
            try {
                heartbeat.beat()

                heartbeat.renewal = true
                // A successful beat refills the retry budget, so only failures in a row count
                // toward giving up.
                heartbeat.remainingRetries = 3

                delay(60000)
            } catch (t: Throwable) {
                if (t !is CancellationException) {
                    Timber.e(t, "Heartbeater error")

                    // MwException fails at once; other errors retry while remainingRetries is at
                    // least 1, so after a success sets it to 3 the fourth failure in a row sends
                    // the error and stops.
                    if (heartbeat.remainingRetries < 1 || t is MwException) {
                        Timber.d("failing")
                        heartbeat.eventFlow.send(t)
                        heartbeat.stop()
                    } else {
                        Timber.d("retrying")

                        heartbeat.remainingRetries -= 1
                        delay(30000)
                    }
                }
            }
        }
    }
}

/*
 * A background job that deletes events older than 30 days and then notifications older than 7
 * days, each on its repository's IO dispatcher. Only the event purge decides the outcome: if it
 * fails, the job retries or fails. The notification purge runs only after the event purge
 * succeeds, and its errors are logged and ignored.
 */
package eu.obvano.data.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.Calendar
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.repository.EventRepository
import app.repository.NotificationRepository

class DeleteOldDatabaseItemsWorker(
    context: Context,
    workerParameters: WorkerParameters
) :
    CoroutineWorker(context, workerParameters), KoinComponent {
    override suspend fun doWork(): Result {
        try {
            val eventRepository: EventRepository by inject()
            // The cutoff is 30 calendar days before the current local time, so a run at noon
            // removes events dated before noon of that earlier day.
            val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -30) }
            val threshold = calendar.time
            withContext(eventRepository.ioDispatcher) {
                eventRepository.deleteEventsBefore(threshold)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // runAttemptCount starts at 0, so failing attempts 0, 1 and 2 retry, and the fourth
            // failing attempt (count 3) fails for good. Returning here also skips the notification
            // cleanup.
            return if (runAttemptCount < 3)
                Result.retry()
            else
                Result.failure()
        }
        // Failing to clean up notifications does not fail the work
        try {
            val notificationRepository: NotificationRepository by inject()
            val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }
            val threshold = calendar.time
            withContext(notificationRepository.ioDispatcher) {
                notificationRepository.deleteAllBefore(threshold)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return Result.success()
    }
}

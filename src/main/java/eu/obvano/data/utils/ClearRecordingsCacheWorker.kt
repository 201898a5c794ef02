/*
 * Resets the recommendation homepage-row and row caches together with the recording cache in a
 * WorkManager job, then sends an event on RefreshEvents.recordingsFlow. Both repositories are
 * looked up before any cache is touched, so a failed lookup ends the job with nothing cleared.
 */
package eu.obvano.data.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import events.RefreshEvents
import app.logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.repository.RecommendationRepository
import app.repository.RecordingRepository

class ClearRecordingsCacheWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), KoinComponent {
    override suspend fun doWork(): Result {
        val recommendationRepository = try {
            get<RecommendationRepository>()
        } catch (t: Throwable) {
            t.printStackTrace()
            return Result.failure()
        }
        val recordingRepository = try {
            get<RecordingRepository>()
        } catch (t: Throwable) {
            t.printStackTrace()
            return Result.failure()
        }
        recommendationRepository.getHomepageRowsCache = null
        recommendationRepository.getRowCache.updateValue(-1)
        // This call is not wrapped, so an exception here leaves doWork before the refresh event is
        // sent.
        recordingRepository.clearCache()
        Logger.info("request recordings refresh")
        // Sent only after the caches above have been reset.
        RefreshEvents.recordingsFlow.send(Unit)
        return Result.success()
    }
}

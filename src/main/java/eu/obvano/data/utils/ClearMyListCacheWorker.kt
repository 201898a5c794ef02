/*
 * Resets the recommendation repository's homepage-row, row and my-list caches in a WorkManager
 * job, then sends an event on RefreshEvents.myListFlow.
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

class ClearMyListCacheWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), KoinComponent {
    override suspend fun doWork(): Result {
        // If Koin cannot provide the repository, the job fails at once and no cache is touched and
        // no event is sent.
        val recommendationRepository = try {
            get<RecommendationRepository>()
        } catch (t: Throwable) {
            t.printStackTrace()
            return Result.failure()
        }
        recommendationRepository.getHomepageRowsCache = null
        recommendationRepository.getRowCache.updateValue(-1)
        recommendationRepository.getMyListCache = null
        Logger.info("request my list refresh")
        // Sent only after all three caches are reset.
        RefreshEvents.myListFlow.send(Unit)
        return Result.success()
    }
}

/*
 * Clears cached data from nine repositories in one WorkManager job, then sends a refresh event on
 * RefreshEvents.cacheFlow. Each repository is fetched from Koin only when its step runs, and each
 * step sits in its own runCatching. The event is sent only after every step has been tried.
 */
package eu.obvano.data.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import events.RefreshEvents
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.repository.ChannelCategoryRepository
import app.repository.ChannelRepository
import app.repository.CustomerRepository
import app.repository.EventRepository
import app.repository.NotificationCleaner
import app.repository.RatingRepositoryImpl
import app.repository.RecommendationRepository
import app.repository.RecordingRepository
import app.repository.VodRepository

class ClearCacheWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), KoinComponent {
    override suspend fun doWork(): Result {
        // Each cache is cleared on its own; a failure is printed and the next one still runs.
        runCatching {
            with(get<ChannelCategoryRepository>()) {
                // The flow is run on the repository's own ioDispatcher, reached through the with
                // receiver. first() suspends until the flow emits once, so this step ends before
                // the next one starts.
                withContext(ioDispatcher) {
                    removeChannelCategoriesCache.first()
                }
            }
        }.onFailure { it.printStackTrace() }

        runCatching {
            get<ChannelRepository>().getChannels()
        }.onFailure { it.printStackTrace() }

        runCatching {
            with(get<CustomerRepository>()) {
                // Setting the property to null drops the customer value the repository holds.
                cachedCustomer = null
            }
        }.onFailure { it.printStackTrace() }

        runCatching {
            with(get<EventRepository>()) {
                withContext(ioDispatcher) {
                    removeEventsCache.first()
                }
            }
        }.onFailure { it.printStackTrace() }

        runCatching {
            get<NotificationCleaner>().removeNotificationsCache()
        }.onFailure { it.printStackTrace() }

        runCatching {
            get<RatingRepositoryImpl>().removeRatingsCache()
        }.onFailure { it.printStackTrace() }

        runCatching {
            get<RecommendationRepository>().getRecommendation()
        }.onFailure { it.printStackTrace() }

        runCatching {
            get<RecordingRepository>().clearCache()
        }.onFailure { it.printStackTrace() }

        runCatching {
            with(get<VodRepository>()) {
                withContext(ioDispatcher) {
                    removeVodsCache.first()
                }
            }
        }.onFailure { it.printStackTrace() }

        Logger.info("requesting refresh")
        Logger.info("request refresh")
        // Sent after every step has run, so listeners react only once all the clearing has been
        // tried. send can suspend until the event is taken.
        RefreshEvents.cacheFlow.send(Unit)
        Logger.info("requested refresh")

        // Success is returned even when steps failed, since their errors are only printed.
        return Result.success()
    }
}

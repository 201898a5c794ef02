/*
 * Times one HTTP request to every stored edge and stores the result in the ExpiringIdTracker:
 * reachable edge ids in ascending latency order, and unreachable ids as a set. Fetching the two
 * dependencies and the edge list comes first, and any exception there returns retry. Once probing
 * starts, the job always returns success. An edge counts as unreachable when measureLatency
 * returns its Long.MAX_VALUE sentinel.
 */
package eu.obvano.data.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.account.ExpiringIdTracker
import eu.obvano.data.model.Edge
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import app.logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.repository.EdgeRepository
import app.repository.findAll

class PreferredEdgeWorker(
    context: Context,
    workerParameters: WorkerParameters
) :
    CoroutineWorker(context, workerParameters), KoinComponent {
    override suspend fun doWork(): Result {
        val edgeRepository = try {
            get<EdgeRepository>()
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.info("Unable to get EdgeRepository")
            return Result.retry()
        }
        val edgeSession = try {
            get<ExpiringIdTracker>()
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.info("Unable to get EdgeSession")
            return Result.retry()
        }
        val edges: List<Edge>
        try {
            edges = withContext(edgeRepository.ioDispatcher) {
                edgeRepository.findAll()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return Result.retry()
        }
        // The 3-second limit applies only to connecting. Edges are probed one after another, so
        // the total run time grows with the number of edges.
        val client = OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).build()
        val latencies = edges.map { Pair(it, measureLatency(client, it.url)) }
                .sortedWith(DurationComparator())
        for (edge in latencies)
            Logger.debug("%s took %s ms", edge.first, edge.second)
        // With latencies such as [120, 340, MAX_VALUE], the first two edges become reachable and
        // the last becomes unreachable.
        val (reachable, unreachable) = latencies.partition { it.second < Long.MAX_VALUE }
        val reachableIds = reachable.map { it.first.id }
        // This list keeps the sorted order, so the fastest edge id comes first.
        edgeSession.ids = reachableIds
        Logger.debug("reachableIds: %s", reachableIds)
        val unreachableIds = unreachable.map { it.first.id }.toSet()
        edgeSession.excluded = unreachableIds
        Logger.debug("unreachableIds: %s", unreachableIds)
        return Result.success()
    }

    // Returns the request time in ms, or Long.MAX_VALUE when the edge could not be reached
    private fun measureLatency(client: OkHttpClient, url: String): Long {
        val start = System.currentTimeMillis()
        val request = Request.Builder().url(url).build()
        return try {
            // Any response counts as reachable, whatever its status code. Only an exception thrown
            // by the call produces the sentinel.
            client.newCall(request).execute()
            System.currentTimeMillis() - start
        } catch (e: Throwable) {
            Long.MAX_VALUE
        }
    }
}

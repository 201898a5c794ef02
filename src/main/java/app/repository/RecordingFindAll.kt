/*
 * Serves recording rows cached on the repository, reloading them from the recording service when
 * lastFetchTime is old.
 */
package app.repository

import eu.obvano.data.model.RecommendationRow
import java.util.concurrent.TimeUnit

internal class RecordingFindAll(
    private val repository: RecordingRepository
) {
    suspend fun findAll(): List<RecommendationRow> {
        // The cached list is refreshed at most every five minutes
        if (System.currentTimeMillis() - repository.lastFetchTime > TimeUnit.MINUTES.toMillis(5L)) {
            repository.rows = repository.recordingService.findAll()

            // Set only after the fetch returns; a fetch that throws leaves the old rows and time
            // in place.
            repository.lastFetchTime = System.currentTimeMillis()
        }

        return repository.rows
    }
}

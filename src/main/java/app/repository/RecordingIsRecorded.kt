/*
 * Reports whether any row from findAll, loaded on the IO dispatcher, holds a recommendation whose
 * eventId equals the id; the class stores both arguments for a later invoke.
 */
package app.repository

import kotlinx.coroutines.withContext

suspend fun RecordingIsRecorded(
    recordingId: Long,
    repository: RecordingRepository
): Boolean {
    val recordings = withContext(repository.ioDispatcher) {
        repository.findAll()
    }
    return recordings.any {
        // A null recommendation list yields null, which fails the == true test.
        it.recommendations?.any {
            recording -> ((recording.eventId == recordingId))
        } == true
    }
}

/** One call of the recorded check of [recordingId] on [repository]. */
class RecordingIsRecorded(
    private val repository: RecordingRepository,
    private val recordingId: Long
) {
    suspend operator fun invoke(): Boolean = RecordingIsRecorded(recordingId, repository)
}

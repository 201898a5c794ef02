/*
 * Checks whether a recording has been recorded by running the RecordingIsRecorded continuation on
 * the recording repository's IO dispatcher.
 */
package app.detail

import app.repository.RecordingIsRecorded

class RecordedCheck constructor(
  private val repositories: app.detail.AppRepositories,
  private val recordingId: Long
) {
  suspend operator fun invoke() = kotlinx.coroutines.withContext(repositories.recordingRepository
      .ioDispatcher) {
    repositories.recordingRepository.let { RecordingIsRecorded(it, recordingId).invoke() }
  }
}

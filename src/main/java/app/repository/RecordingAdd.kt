/*
 * Asks the recording service to record one EPG event, then stores the returned recording in the
 * local DAO.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

internal class RecordingAdd(
    private val epgEventId: Long,
    private val repository: RecordingRepository
) {
    suspend fun addRecording() {
        val formParams = HashMap<String, Any?>().also {
            ParamWriter.putLong(
                epgEventId,
                it,
                "epg_events_id"
            )
        }.let {
            MwRequestBody(it)
        }

        val recordingDto = repository.recordingService.add(formParams)

        repository.recordingDao.insert(
            recordingDto.let {
                repository.toRecording(it)
            }
        )

        // Resetting to zero makes the next findAll treat the row cache as expired and fetch again.
        repository.lastFetchTime = 0L
    }
}

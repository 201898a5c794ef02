/*
 * Removes an event on the server, then in the local DAO, then from cached rows; if the server call
 * throws, local data stays unchanged.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

suspend fun RecordingRemove(
    recordingId: Long,
    repository: RecordingRepository
) {
    val map = HashMap<String, Any?>()
    map.put("epg_events_id", recordingId)
    val body = MwRequestBody(map)
    repository.recordingService.remove(body)
    repository.recordingDao.deleteById(recordingId)
    // Drop the removed event from the cached rows and discard rows left empty.
    repository.rows = repository.rows.map {
        found ->
        val recordings = (found.recommendations)?.filter {
            recording -> (recording.eventId != recordingId)
        }
        found.copy(recommendations = recordings)
    }.filter {
        // Rows whose recommendations were already null are dropped here as well.
        !it.recommendations.isNullOrEmpty()
    }
}

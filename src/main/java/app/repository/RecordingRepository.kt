/*
 * Holds the recording DAO, the recording API, device tokens, an edge-id tracker and an IO
 * dispatcher, and is the shared state for the Recording* helper classes, which read and write its
 * rows and lastFetchTime. Lookups by EPG event go to the DAO first and fall back to the server
 * when the entry is missing or stale, storing the result before reading it back. Stream requests
 * build a form from the device tokens and edge ids and run on the IO dispatcher. clearCache
 * empties the DAO and the row cache together.
 */
package app.repository

import app.account.AuthTokens
import app.account.DataSource
import app.account.ExpiringIdTracker
import eu.obvano.data.model.Recording
import app.model.StreamFormat
import app.api.RecordingApi
import app.util.MathUtils
import app.vod.RecordingDao
import eu.obvano.data.model.RecommendationRow
import eu.obvano.data.model.Stream
import eu.obvano.data.network.model.MwRequestBody
import eu.obvano.data.network.model.RecordingDto
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RecordingRepository(
    val recordingDao: RecordingDao,
    val recordingService: RecordingApi,
    val deviceInfo: AuthTokens,
    val edgeSession: ExpiringIdTracker,
    val ioDispatcher: CoroutineDispatcher
) : ClearableRepository {
    /**
     * Cached recording rows; written by RecordingFindAll and emptied by clearCache.
     */
    var rows: List<RecommendationRow> = listOf()
    /**
     * Epoch millis of the last row fetch; 0 marks the cache as expired, and both RecordingAdd and
     * clearCache set it to 0.
     */
    var lastFetchTime = 0L

    /**
     * Resets the stored recordings and the in-memory rows together, so the next findAll goes back
     * to the server.
     */
    override suspend fun clearCache() {
        recordingDao.clear()

        rows = listOf()

        lastFetchTime = 0L
    }

    /**
     * Copies the DTO field by field into a Recording, together with the constant true and a new
     * Date() taken at the moment of conversion.
     */
    fun toRecording(recordingDto: RecordingDto): Recording {
        return Recording(
            recordingDto.id,
            recordingDto.epgEventId,
            recordingDto.title,
            recordingDto.channelId,
            recordingDto.subtitle,
            recordingDto.description,
            recordingDto.startTime,
            recordingDto.imageUrl,
            recordingDto.duration,
            recordingDto.endTime,
            recordingDto.episode,
            recordingDto.season,
            recordingDto.duration,
            recordingDto.genre,
            recordingDto.year,
            recordingDto.country,
            recordingDto.rating,
            recordingDto.ageRating,
            recordingDto.seasons,
            recordingDto.language,
            recordingDto.score,
            true,
            recordingDto.hd,
            recordingDto.format,
            recordingDto.quality,
            recordingDto.mediaUrl,
            recordingDto.expiresAt,
            recordingDto.trailerUrl,
            Date(),
            recordingDto.previewUrl
        )
    }

    /**
     * Runs the DAO-then-network lookup on ioDispatcher.
     */
    suspend fun findWithEventId(epgEventId: Long): Recording? {
        return withContext(ioDispatcher) {
            findWithEventIdAtBackgroundThread(epgEventId)
        }
    }

    private suspend fun findWithEventIdAtBackgroundThread(epgEventId: Long): Recording? {
        val recording = recordingDao.findWithEventId(epgEventId)

        // A cached recording older than ten minutes is fetched again
        return if (recording == null || MathUtils.isStale(recording.cachedAt, TimeUnit.MINUTES.toMillis(10L))) {
            val formParams = HashMap<String, Any>().also {
                it["epg_events_id"] = epgEventId
            }.let {
                MwRequestBody(it)
            }

            // A failing request throws out of this method before the DAO is written.
            val recordingDto = recordingService.findByEventId(formParams)

            recordingDao.insert(
                recordingDto.let {
                    toRecording(it)
                }
            )

            // Reads back from the DAO rather than returning the mapped DTO, so the caller gets
            // what was stored.
            recordingDao.findWithEventId(epgEventId)
        } else {
            recording
        }
    }

    suspend fun getStream(epgEventId: Long): Stream {
        return withContext(ioDispatcher) {
            getStreamAtBackgroundThread(epgEventId)
        }
    }

    private suspend fun getStreamAtBackgroundThread(epgEventId: Long): Stream {
        // The form carries both device tokens, the event id, the tracker's valid and pending edge
        // ids and a fixed DASH format.
        val formParams = HashMap<String, Any?>().also {
            it["devices_hash"] = deviceInfo.accessToken
            it["devices_identification"] = deviceInfo.refreshToken
            ParamWriter.putLong(
                epgEventId,
                it,
                "epg_events_id"
            )
            it["nonpreferredEdgesIds"] = edgeSession.getValidIds()
            it["preferredEdgesIds"] = edgeSession.getPendingIds()
            it["type"] = StreamFormat.DASH
        }.let {
            MwRequestBody(it)
        }

        // The service's reply is returned as is, with no local caching.
        return recordingService.getStream(formParams)
    }

    /** The recording rows, refreshed from the server at most every five minutes. */
    suspend fun findAll(): List<RecommendationRow> = RecordingFindAll(this).findAll()

    /** Records the EPG event [epgEventId] (see RecordingAdd). */
    suspend fun add(epgEventId: Long) = withContext(ioDispatcher) { RecordingAdd(epgEventId, this@RecordingRepository).addRecording() }

    /** The same as [add]. */
    suspend fun addRecording(epgEventId: Long) = add(epgEventId)

    /** Removes the recording of the EPG event [epgEventId] (see RecordingRemove). */
    suspend fun remove(epgEventId: Long) = withContext(ioDispatcher) { RecordingRemove(epgEventId, this@RecordingRepository) }

    /** The same as [remove]. */
    suspend fun removeFromRecordings(epgEventId: Long) = remove(epgEventId)

    /** Whether the EPG event [epgEventId] is among the recordings. */
    suspend fun isRecorded(epgEventId: Long): Boolean = RecordingIsRecorded(epgEventId, this)
}

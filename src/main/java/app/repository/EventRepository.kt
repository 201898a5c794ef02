package app.repository

import app.api.EventService
import app.model.EventEntity
import app.vod.EventCache
import app.vod.EventDao
import java.util.Date
import java.util.concurrent.TimeUnit
import eu.obvano.data.model.Event
import eu.obvano.data.network.model.MwRequestBody
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EventRepository(
    private val eventDao: EventDao,
    private val eventCache: EventCache,
    val eventService: EventService,
    val ioDispatcher: CoroutineDispatcher,
) : ClearableRepository {

    suspend fun deleteEventsBefore(date: Date) {
        // Fetch records and cached events are both pruned, so neither outlives the other.
        eventDao.deleteBefore(date)
        eventCache.deleteBefore(date)
    }

    suspend fun findWithChannelIdBetweenDates(
        channelId: Long,
        startDate: Date,
        endDate: Date,
    ): List<EventEntity> {
        val fetchDate = eventDao.findFetchDate(channelId, startDate, endDate)
        // Refetch when the range was never fetched or the last fetch is older than two hours
        if (fetchDate == null || System.currentTimeMillis() - fetchDate.time > TimeUnit.HOURS.toMillis(2)) {
            val (adjustedStartDate, _, adjustedEndDate) = rangeOf(startDate, endDate)
            val events = fetchEvents(null, listOf(channelId), adjustedStartDate, adjustedEndDate)
            // The cache is refreshed over the widened range, while the stored fetch record covers
            // that same range.
            eventCache.replace(events, null, listOf(channelId), adjustedStartDate, adjustedEndDate)
            eventDao.insert(listOf(EventEntity(channelId, adjustedStartDate, null, adjustedEndDate)))
        }
        // The result is read back with the caller's own dates, not the widened ones.
        return eventCache.findBetween(channelId, startDate, endDate)
    }

    /** Removes every stored event and fetch record, so each window is fetched again. */
    override suspend fun clearCache() {
        val end = Date(Long.MAX_VALUE)
        eventDao.deleteBefore(end)
        eventCache.deleteBefore(end)
    }

    // The private DAO and fetch records, for the continuations beside this class, which read them
    // under their own names (RepositoryParts.kt).
    internal val dao: EventDao get() = eventDao
    internal val fetchRecords: EventCache get() = eventCache

    /** A cold flow that clears the cache (see [clearCache]) each time it is collected. */
    val removeEventsCache: Flow<Unit>
        get() = flow { emit(clearCache()) }

    /**
     * The events of [channelIds] (and [channelId] when given) between [start] and [end], from the
     * server; times are sent in seconds.
     */
    suspend fun fetchEvents(
        channelId: Long? = null,
        channelIds: List<Long>,
        start: Date,
        end: Date,
    ): List<Event> =
        eventService.findAll(
            MwRequestBody(
                hashMapOf(
                    "channels" to (if (channelId == null || channelId in channelIds) channelIds else channelIds + channelId),
                    "start" to TimeUnit.MILLISECONDS.toSeconds(start.time),
                    "end" to TimeUnit.MILLISECONDS.toSeconds(end.time),
                )
            )
        )

    /**
     * The events of [channelIds] between [start] and [end] from the server (see [fetchEvents]),
     * stored as the other fetched windows are (EventCache), so that their details are found.
     */
    suspend fun fetchAndStoreEvents(channelIds: List<Long>, start: Date, end: Date): List<Event> =
        fetchEvents(channelIds = channelIds, start = start, end = end).also { eventCache.replaceEvents(it, channelIds, start, end) }

    /**
     * The fetch window around [start]..[end]: widened to whole blocks of [WINDOW_HOURS] hours of
     * the local day, e.g. 13:20..13:20 becomes 12:00..24:00.
     */
    fun computeWindow(start: Date, end: Date): Pair<Date, Date> {
        val blockMillis = TimeUnit.HOURS.toMillis(WINDOW_HOURS.toLong())
        val dayStart = Calendar.getInstance().apply {
            time = start
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val first = dayStart + (start.time - dayStart) / blockMillis * blockMillis
        val blocks = maxOf(1L, (end.time - first + blockMillis - 1) / blockMillis)
        return Pair(Date(first), Date(first + blocks * blockMillis))
    }

    /** The fetch window of [computeWindow] as (start, length in hours, end). */
    fun rangeOf(start: Date, end: Date): Triple<Date, Long, Date> {
        val (first, last) = computeWindow(start, end)
        return Triple(first, TimeUnit.MILLISECONDS.toHours(last.time - first.time), last)
    }

    companion object {
        /** The length of the fetch blocks, in hours. */
        const val WINDOW_HOURS = 12
    }

    /** The events of [channelIds] on air at [date] (see FindEventsWithChannelIdsAtDateContinuation). */
    suspend fun findEventsWithChannelIdsAtDate(channelIds: List<Long>, date: Date): List<Event> =
        kotlinx.coroutines.withContext(ioDispatcher) { findWithChannelIdsAtDate(this@EventRepository, channelIds, date) }

    /**
     * The event with [eventId] as event details: the stored one (what an EPG event holds) or, when
     * no fetched window holds it, the server's (EventService.getEvent).
     */
    suspend fun findEventDetails(eventId: Long): eu.obvano.data.model.EventDetails? =
        kotlinx.coroutines.withContext(ioDispatcher) {
            eventCache.findById(eventId)?.toEventDetails()
                ?: eventService.getEvent(MwRequestBody(hashMapOf("epg_events_id" to eventId)))
        }

    /** The event of [channelId] on air at [date] as event details, or null when none is stored. */
    suspend fun findEventDetailsAt(channelId: Long, date: Date): eu.obvano.data.model.EventDetails? =
        kotlinx.coroutines.withContext(ioDispatcher) {
            eventCache.findByChannelIdsAtDate(listOf(channelId), date).firstOrNull()?.toEventDetails()
        }

    private fun Event.toEventDetails() =
        eu.obvano.data.model.EventDetails(
            id = id, channelId = channelId, start = start, end = end, title = title,
            description = description, genres = genre, episodeTitle = episode,
            seriesId = seriesId, seriesTitle = seriesTitle, credits = credits, score = score,
        )

    /**
     * The stored event that follows [eventId] on its channel (the one on air when it ends), or null
     * when the event or its successor is not stored.
     */
    suspend fun findNext(eventId: Long): Event? = kotlinx.coroutines.withContext(ioDispatcher) {
        val event = eventCache.findById(eventId)
        if (event == null) null
        else eventCache.findByChannelIdsAtDate(listOf(event.channelId), event.end).firstOrNull { it.id != eventId }
    }
}

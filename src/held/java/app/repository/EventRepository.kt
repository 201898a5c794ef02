package app.repository

import app.model.EventEntity
import app.vod.EventCache
import app.vod.EventDao
import java.util.Date
import java.util.concurrent.TimeUnit

class EventRepository(
    private val eventDao: EventDao,
    private val eventCache: EventCache,
) {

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
}

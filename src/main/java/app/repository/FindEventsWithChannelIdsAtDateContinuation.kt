/*
 * Returns events for the given channels at a date from the repository's event cache. The computed
 * window is refetched from the network first when the DAO has no fetch record for it or that
 * record is over two hours old.
 */
package app.repository

import app.model.EventEntity
import eu.obvano.data.model.Event
import java.util.Date
import java.util.concurrent.TimeUnit

suspend fun findWithChannelIdsAtDate(
    repository: EventRepository,
    channelIds: List<Long>,
    date: Date
): List<Event> {
    val lastFetchEntity = repository.eventDao.findLastFetchDate(
        channelIds = channelIds,
        windowStart = date,
        windowEnd = date
    )

    // Refetch when there is no fetch record or it is older than two hours
    if (lastFetchEntity == null || (System.currentTimeMillis() - lastFetchEntity.time) > TimeUnit.HOURS.toMillis(2L)) {
        val window = repository.computeWindow(date, date)

        val events = repository.fetchEvents(
            channelIds = channelIds,
            start = window.first,
            end = window.second
        )

        repository.eventCache.replaceEvents(
            events,
            channelIds = channelIds,
            start = window.first,
            end = window.second
        )

        // One fetch record is stored per channel for the fetched window, and later calls look it
        // up through findLastFetchDate.
        val fetchList = channelIds.map {
            EventEntity(it, window.first, null, window.second, 12)
        }

        repository.eventDao.insertAll(fetchList)
    }

    return repository.eventCache.findByChannelIdsAtDate(channelIds, date)
}

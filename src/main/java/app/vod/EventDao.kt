/*
 * Room DAO over the fetch records. Two REPLACE inserts write records, deleteBefore prunes them by
 * window end, and three lookups report when a window was fetched. findLastFetchDate is the one
 * hand-written method: it builds on findFetchDates and needs one result row per distinct channel
 * before it gives a date.
 */
package app.vod

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.EventEntity
import java.util.Date

/**
 * The EPG fetch records of table `EventEntity`: which channel's events were fetched for which
 * window, and when. EventRepository refetches a window whose record is missing or stale.
 */
@Dao
abstract class EventDao {

    /**
     * A record whose key clashes with a stored one replaces it, and the whole list is written in
     * one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(fetches: List<EventEntity>)

    /**
     * Same conflict rule and steps as insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(fetches: List<EventEntity>)

    /** Removes the records of windows that ended before [date]. */
    @Query("DELETE FROM EventEntity WHERE endAt < :date")
    abstract suspend fun deleteBefore(date: Date)

    /** When the channel's events covering [start]..[end] were last fetched, or null. */
    @Query(
        "SELECT MAX(fetchedAt) FROM EventEntity WHERE channelId = :channelId " +
            "AND startAt <= :start AND endAt >= :end"
    )
    abstract suspend fun findFetchDate(channelId: Long, start: Date, end: Date): Date?

    /** The latest fetch date of each of the channels whose window covers [windowStart]..[windowEnd]. */
    @Query(
        "SELECT MAX(fetchedAt) FROM EventEntity WHERE channelId IN (:channelIds) " +
            "AND startAt <= :windowStart AND endAt >= :windowEnd GROUP BY channelId"
    )
    abstract suspend fun findFetchDates(channelIds: List<Long>, windowStart: Date, windowEnd: Date): List<Date>

    /**
     * The oldest of the channels' latest fetch dates for the window, so that the window counts as
     * fresh only when every channel is; null when one of them was never fetched.
     */
    open suspend fun findLastFetchDate(channelIds: List<Long>, windowStart: Date, windowEnd: Date): Date? {
        val dates = findFetchDates(channelIds, windowStart, windowEnd)
        // findFetchDates returns one row per channel that has a covering record, so fewer rows
        // than distinct ids means some channel is missing. Example: ids [1, 2, 2] give 2 distinct
        // ids; if only channel 1 has a record, one row comes back, 1 < 2, and the result is null.
        // If both have one, the older of their two latest dates wins. An empty id list yields no
        // rows, and minOrNull gives null.
        return if (dates.size < channelIds.distinct().size) null else dates.minOrNull()
    }
}

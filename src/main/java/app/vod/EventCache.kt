/*
 * Stores and reads EPG events in the Event table through Room. Reads come in two forms: a window
 * read and a point-in-time read. The windowed replace deletes the overlapping rows of the given
 * channels and then inserts the fetched list. The time comparisons are strict, so an event that
 * only touches a window edge is neither read nor deleted.
 */
package app.vod

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.EventEntity
import eu.obvano.data.model.Event
import java.util.Date

/**
 * The fetched EPG events, stored in table `Event`. A fetch replaces the events of its channels
 * inside its window, so events the server dropped disappear too.
 */
@Dao
abstract class EventCache {

    /** The channel's events that overlap [start]..[end], by start time. */
    @Query(
        "SELECT id, channelId, `start` AS startAt, `end` AS endAt FROM Event WHERE channelId = :channelId " +
            "AND `end` > :start AND `start` < :end ORDER BY `start`"
    )
    abstract suspend fun findBetween(channelId: Long, start: Date, end: Date): List<EventEntity>

    /** The events of these channels that are on air at [date]. */
    @Query(
        "SELECT * FROM Event WHERE channelId IN (:channelIds) AND `start` <= :date AND `end` > :date " +
            "ORDER BY channelId, `start`"
    )
    abstract suspend fun findByChannelIdsAtDate(channelIds: List<Long>, date: Date): List<Event>

    /** The stored event with this id, if any. */
    @Query("SELECT * FROM Event WHERE id = :id")
    abstract suspend fun findById(id: Long): Event?

    /**
     * Replaces the events of [channelId] (when given) and [channelIds] that overlap [start]..[end]
     * with [events].
     */
    @Transaction
    open suspend fun replace(events: List<Event>, channelId: Long?, channelIds: List<Long>, start: Date, end: Date) {
        // Deleting must come first: after the insert, the same overlap rule would also remove the
        // events just stored. A non-null channelId is appended, so it is cleared even when
        // channelIds is empty.
        deleteBetween(if (channelId == null) channelIds else channelIds + channelId, start, end)
        // The insert uses REPLACE, so a fetched event that conflicts with a stored row overwrites
        // it, even one outside the window.
        insertAll(events)
    }

    /**
     * The same replace, with no extra channel.
     */
    @Transaction
    open suspend fun replaceEvents(events: List<Event>, channelIds: List<Long>, start: Date, end: Date) {
        replace(events, null, channelIds, start, end)
    }

    /**
     * Removes every event overlapping the window, not only those inside it. With window
     * 10:00–12:00, an event 09:30–10:30 goes, but one ending exactly at 10:00 stays.
     */
    @Query("DELETE FROM Event WHERE channelId IN (:channelIds) AND `end` > :start AND `start` < :end")
    abstract suspend fun deleteBetween(channelIds: List<Long>, start: Date, end: Date)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(events: List<Event>)

    /** Removes the events that ended before [date]. */
    @Query("DELETE FROM Event WHERE `end` < :date")
    abstract suspend fun deleteBefore(date: Date)
}

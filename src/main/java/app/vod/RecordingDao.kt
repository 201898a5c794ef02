/*
 * Declares the suspend calls that write, wipe, delete and look up rows of `Recording`, with
 * RecordingDao_Impl holding their Room bodies.
 */
package app.vod

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import eu.obvano.data.model.Recording

/**
 * The recordings of table `Recording`. The app names a recording by its EPG event id (the server
 * adds and removes recordings by `epg_events_id`), so lookups and deletes go by [Recording.epgEventId].
 */
@Dao
abstract class RecordingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(recording: Recording)

    @Query("DELETE FROM Recording")
    abstract suspend fun clear()

    /** Removes the recording of the event [epgEventId]. */
    @Query("DELETE FROM Recording WHERE epgEventId = :epgEventId")
    abstract suspend fun deleteById(epgEventId: Long)

    /**
     * Several rows may share one event id; the one with the latest cachedAt wins, and null comes
     * back when none match.
     */
    @Query("SELECT * FROM Recording WHERE epgEventId = :epgEventId ORDER BY cachedAt DESC LIMIT 1")
    abstract suspend fun findWithEventId(epgEventId: Long): Recording?
}

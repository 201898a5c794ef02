/*
 * Room DAO for stored notifications, which overrides ListSyncRepository's operations with SQL. It
 * has three REPLACE inserts, five deletes (by entity id, all rows, by date twice, and by id), two
 * one-shot reads, and two Flows that re-emit on change. Every list query sorts by date and then by
 * id, both descending.
 */
package app.vod

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.Notification
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * The notification store behind NotificationRepository: table `Notification`, newest first.
 * [fetchRemote] reads the stored Android TV system notifications, the ones that [merge] replaces
 * with the system's current list.
 */
@Dao
abstract class NotificationDao : ListSyncRepository() {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun upsertAll(items: List<Notification>)

    @Delete
    abstract override suspend fun removeAll(items: List<Notification>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun saveAll(items: List<Notification>)

    /**
     * id breaks ties between notifications of the same date, so the higher id comes first.
     */
    @Query("SELECT * FROM Notification ORDER BY date DESC, id DESC")
    abstract override suspend fun loadLocal(): List<Notification>

    /**
     * isSystem is stored as 1 or 0, so = 1 selects exactly the rows saved with isSystem true.
     */
    @Query("SELECT * FROM Notification WHERE isSystem = 1 ORDER BY date DESC, id DESC")
    abstract override suspend fun fetchRemote(): List<Notification>

    @Query("DELETE FROM Notification")
    abstract override suspend fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun saveItem(item: Notification)

    @Query("SELECT * FROM Notification ORDER BY date DESC, id DESC")
    abstract override fun observeAll(): Flow<List<Notification>>

    /**
     * The comparison is strict: a notification dated exactly at boundaryDate stays.
     */
    @Query("DELETE FROM Notification WHERE date < :boundaryDate")
    abstract override suspend fun deleteBefore(boundaryDate: Date)

    /** Removes the notifications dated before [number], in epoch milliseconds. */
    @Query("DELETE FROM Notification WHERE date < :number")
    abstract override suspend fun deleteOlderThan(number: Long)

    @Query("DELETE FROM Notification WHERE id = :id")
    abstract override suspend fun deleteById(id: Long)

    @Query("SELECT * FROM Notification ORDER BY date DESC, id DESC")
    abstract override fun fetch(): Flow<List<Notification>>
}

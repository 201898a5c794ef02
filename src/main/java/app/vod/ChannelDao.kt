/*
 * Declares the channel-table queries: lookups by id and by number, the playable list filtered by
 * two device flags, saves that replace by id, an update, and a favourite toggle done in SQL.
 * replaceAll composes deleteAll and saveAll in one transaction, so other readers never see the
 * table empty between them.
 */
package app.vod

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import eu.obvano.data.model.Channel

/**
 * The channel list of table `Channel`, kept by ChannelRepository. Lists come in the channels'
 * position order.
 */
@Dao
abstract class ChannelDao {

    /**
     * LIMIT 1 with a nullable result: null when no row matches.
     */
    @Query("SELECT * FROM Channel WHERE id = :channelId LIMIT 1")
    abstract suspend fun findById(channelId: Long): Channel?

    @Query("SELECT * FROM Channel WHERE number = :number LIMIT 1")
    abstract suspend fun findByNumber(number: Int): Channel?

    /**
     * The channels this device can play: broadcast-only channels only when [broadcastEnabled],
     * multicast-only channels only when [multicastEnabled] (the device is on Ethernet).
     */
    @Query(
        "SELECT * FROM Channel WHERE (broadcastOnly = 0 OR :broadcastEnabled) " +
            "AND (multicastOnly = 0 OR :multicastEnabled) ORDER BY position, id"
    )
    abstract suspend fun findByFlags(broadcastEnabled: Boolean, multicastEnabled: Boolean): List<Channel>

    /** Stores the channel, replacing a stored one with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(channel: Channel)

    /**
     * Replaces by id; stored channels absent from the list stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveAll(channels: List<Channel>)

    /** Replaces the whole list in one transaction. */
    @Transaction
    open suspend fun replaceAll(channels: List<Channel>) {
        // Delete first so channels no longer listed disappear; saving first and then deleting
        // would leave the table empty.
        deleteAll()
        saveAll(channels)
    }

    /**
     * Matches by id; a channel that is not stored changes nothing.
     */
    @Update
    abstract suspend fun update(channel: Channel)

    /**
     * Sets the favourite flag, and the profile's favourites category (4294967294) among the
     * channel's categories, as the server lists a favourite (the favourites screen reads it).
     */
    @Query(
        "UPDATE Channel SET isFavorite = :favorite, categoryIds = trim(replace(',' || categoryIds || ',', " +
            "',4294967294,', ',') || CASE WHEN :favorite THEN '4294967294' ELSE '' END, ',') WHERE id = :channelId"
    )
    /**
     * Example: categoryIds '3,4294967294,7' with favorite false pads to ',3,4294967294,7,', loses
     * the favourites entry to ',3,7,', and trims to '3,7'; '3' with favorite true gives ',3,' then
     * ',3,4294967294' and '3,4294967294'.
     */
    abstract suspend fun setFavorite(channelId: Long, favorite: Boolean)

    @Query("DELETE FROM Channel")
    abstract suspend fun deleteAll()
}

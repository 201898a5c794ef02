/*
 * Reads, replaces and empties rows of the Vod table through Room-generated suspend queries, and
 * getById and clear only forward to findById and deleteAll, so both names give identical results.
 */
package app.vod

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import eu.obvano.data.model.EpgEvent

/**
 * The VOD titles of table `Vod`, kept by VodRepository. [VodDaoImpl] implements the Room
 * methods; the repository calls them under the names [getById] and [clear].
 */
@Dao
abstract class VodDao {

    /**
     * id is the table's primary key, so at most one row can match, and when none does Room returns
     * null rather than throwing.
     */
    @Query("SELECT * FROM Vod WHERE id = :id LIMIT 1")
    abstract suspend fun findById(id: Long): EpgEvent?

    @Query("DELETE FROM Vod")
    abstract suspend fun deleteAll()

    /** Inserts the title, replacing a stored one with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(event: EpgEvent)

    /** The stored title with this id, or null. */
    suspend fun getById(id: Long): EpgEvent? = findById(id)

    /** Removes every stored title. */
    suspend fun clear() = deleteAll()
}

/*
 * Declares the suspend calls that replace, wipe and look up age ratings; RatingDao_Impl carries
 * them out through Room.
 */
package app.vod

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import eu.obvano.data.model.Rating

/** The age ratings of table `Rating`, one per age. */
@Dao
abstract class RatingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(rating: Rating)

    @Query("DELETE FROM Rating")
    abstract suspend fun clear()

    /**
     * Returns null when no row has this age.
     */
    @Query("SELECT * FROM Rating WHERE age = :age LIMIT 1")
    abstract suspend fun findByAge(age: Int): Rating?
}

/*
 * Declares the stored channel-category queries that ChannelCategoryDao_Impl carries out.
 */
package app.vod

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.Category2

/** The channel categories of table `Category2`, in their order. */
@Dao
abstract class ChannelCategoryDao {

    /**
     * Ties in `order` are broken by id, so the order is stable.
     */
    @Query("SELECT * FROM Category2 ORDER BY `order`, id")
    abstract suspend fun getAll(): List<Category2>

    /**
     * A category whose id is stored is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(categories: List<Category2>)

    @Query("DELETE FROM Category2")
    abstract suspend fun deleteAll()
}

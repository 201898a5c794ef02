/*
 * Holds the reusable statement that empties the Vod table; VodDaoImpl acquires and releases it
 * around each deleteAll.
 */
package app.vod;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class VodDeleteAllQuery extends SharedSQLiteStatement {
    public VodDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Vod";
    }
}

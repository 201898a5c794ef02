package app.database;

import androidx.room.Dao;

/**
 * A DAO of AppDatabase that CacheModuleConfig binds; no caller reads a member.
 */
@Dao
public interface EntryDao {
}

/*
 * Keeps the RoomDatabase it is built with and answers Room's converter lookup for EntryDao; having
 * no query, it needs no other member.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

/**
 * The Room implementation of {@link EntryDao}, which declares no query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryDao_Impl implements EntryDao {
    private final RoomDatabase __db;

    public EntryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty, so Room supplies no type converter when it creates this DAO.
        return Collections.emptyList();
    }
}

/*
 * Runs the three RatingDao calls against SQLite through Room. The constructor compiles two
 * reusable statements, the insert adapter and the shared DELETE, which every later insert and
 * clear call borrows, while findByAge takes a pooled query each time. Each call wraps its work in
 * a Callable handed to CoroutinesRoom.execute, so the suspending caller waits for the database
 * work without blocking. Writes run inside a transaction that commits only if
 * setTransactionSuccessful is reached, and reads map the first cursor row to a Rating.
 */
package app.vod;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import eu.obvano.data.model.Rating;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of {@link RatingDao} over table `Rating`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RatingDao_Impl extends RatingDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Rating> __insertionAdapterOfRating;

    private final SharedSQLiteStatement __preparedStmtOfClear;


    public RatingDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The placeholders are filled by bind in column order, so index 1 is age, 2 is label and 3
        // is logo; changing the column list means renumbering bind too.
        this.__insertionAdapterOfRating = new EntityInsertionAdapter<Rating>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Rating` (`age`,`label`,`logo`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Rating entity) {
                statement.bindLong(1, entity.age);
                // A null label or logo goes in as SQL NULL, while age is an int and is always
                // bound.
                if (entity.label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.label);
                }
                if (entity.logo == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.logo);
                }
            }
        };
        // One compiled DELETE shared by all clear calls; acquire hands out another statement if
        // this one is already in use.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Rating";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final Rating rating, final Continuation<? super Unit> $completion) {
        // The true flag marks the work as transactional, and with REPLACE a row clashing on a
        // unique key is deleted before the new one goes in.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRating.insert(rating);
                    // Without this mark endTransaction rolls back, so an exception from insert
                    // leaves the table as it was.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Acquired before the transaction and released in the outer finally, so the
                // statement goes back even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object findByAge(final int age, final Continuation<? super Rating> $completion) {
        final String _sql = "SELECT * FROM Rating WHERE age = ? LIMIT 1";
        // Taken from Room's query pool with one argument slot and bound before execute, so the
        // Callable only reads; release in the finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, age);
        // Lets cancelling the calling coroutine cancel the running read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Rating>() {
            @Override
            @Nullable
            public Rating call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Rating _result;
                    // No match leaves moveToFirst false and the call returns null; for example,
                    // age 18 with no row gives null.
                    if (_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_euObvanoDataModelRating(_cursor);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Columns are found by name, so the order of SELECT * does not matter, and a missing column
    // throws; a NULL label or logo stays null.
    private Rating __entityCursorConverter_euObvanoDataModelRating(@NonNull final Cursor cursor) {
        final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(cursor, "age");
        final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
        final int _tmpAge = cursor.getInt(_cursorIndexOfAge);
        final String _tmpLabel;
        if (cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
        } else {
            _tmpLabel = cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpLogo;
        if (cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
        } else {
            _tmpLogo = cursor.getString(_cursorIndexOfLogo);
        }
        return new Rating(_tmpAge, _tmpLabel, _tmpLogo);
    }
}

/*
 * Room's implementation of EventDao. Each call binds its arguments to SQL, turning Date values
 * into Long through the shared Converters instance, then hands the work to CoroutinesRoom.execute,
 * which suspends the caller while the database runs it. Writes run in explicit transactions, and
 * reads take a cancellation signal. Both inserts use one EntityInsertionAdapter and the delete
 * uses a reusable SharedSQLiteStatement. findLastFetchDate is inherited unchanged, so here it runs
 * through findFetchDates.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.EventEntity;
import common.Converters;
import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalStateException;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of {@link EventDao} over table `EventEntity`; dates are stored as epoch
 * milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl extends EventDao {
    // The database that every statement and transaction here runs on.
    private final RoomDatabase __db;

    // Holds the compiled INSERT OR REPLACE and binds each EventEntity in turn; insert and
    // insertAll share it.
    private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

    // Turns each Date into the stored Long and back, for every bound argument and every column
    // read.
    private final Converters __converters = new Converters();

    // Holds the compiled delete so that repeated calls reuse it; each call must acquire it and
    // release it afterwards.
    private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;


    public EventDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The bind indices below follow this column order: channelId 1, startAt 2, id 3,
                // endAt 4, windowHours 5, fetchedAt 6. A column added or moved here needs its
                // index changed in bind as well.
                return "INSERT OR REPLACE INTO `EventEntity` (`channelId`,`startAt`,`id`,`endAt`,`windowHours`,`fetchedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EventEntity entity) {
                // channelId and windowHours are primitives and are bound directly; the dates and
                // the id are nullable and each gets a NULL branch.
                statement.bindLong(1, entity.channelId);
                final Long _tmpStartAt = __converters.dateToTimestamp(entity.startAt);
                if (_tmpStartAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmpStartAt);
                }
                if (entity.id == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.id);
                }
                final Long _tmpEndAt = __converters.dateToTimestamp(entity.endAt);
                if (_tmpEndAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmpEndAt);
                }
                statement.bindLong(5, entity.windowHours);
                final Long _tmpFetchedAt = __converters.dateToTimestamp(entity.fetchedAt);
                if (_tmpFetchedAt == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmpFetchedAt);
                }
            }
        };
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM EventEntity WHERE endAt < ?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final List<EventEntity> fetches, final Continuation<? super Unit> $completion) {
        // The true flag marks a write. Together with the explicit transaction it makes the list
        // atomic: if any row fails, endTransaction runs without setTransactionSuccessful and every
        // row of the call is rolled back. An empty list writes nothing and commits.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEventEntity.insert(fetches);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<EventEntity> fetches, final Continuation<? super Unit> $completion) {
        // Same adapter and steps as insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEventEntity.insert(fetches);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteBefore(final Date date, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
                int _argIndex = 1;
                // Arguments are bound before the try, outside the transaction. A null date binds
                // NULL, and since endAt < NULL is never true in SQL, that call deletes nothing.
                final Long _tmp = __converters.dateToTimestamp(date);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp);
                }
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
                    // Runs even when the delete throws, so the shared statement always goes back
                    // for the next call.
                    __preparedStmtOfDeleteBefore.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object findFetchDate(final long channelId, final Date start, final Date end, final Continuation<? super Date> $completion) {
        final String _sql = "SELECT MAX(fetchedAt) FROM EventEntity WHERE channelId = ? AND startAt <= ? AND endAt >= ?";
        // The query object is taken from Room's pool and bound on the caller's thread; only the
        // query itself runs inside execute.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        _argIndex = 2;
        final Long _tmp = __converters.dateToTimestamp(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        final Long _tmp_1 = __converters.dateToTimestamp(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        // Lets the running query be cancelled when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Date>() {
            @Override
            @Nullable
            public Date call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Date _result;
                    // MAX without GROUP BY yields exactly one row even when no record covers the
                    // window. That row holds NULL, which is read as null and passed to
                    // fromTimestamp.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = __converters.fromTimestamp(_tmp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Returns the query object to Room's pool; it must not be used after this.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object findFetchDates(final List<Long> channelIds, final Date windowStart, final Date windowEnd, final Continuation<? super List<? extends Date>> $completion) {
        // The SQL is built on each call because the IN list needs one placeholder per id. Example:
        // ids [4, 7, 9] give IN (?,?,?) and 5 arguments, with the ids at 1 to 3, windowStart at 4
        // and windowEnd at 5.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT MAX(fetchedAt) FROM EventEntity WHERE channelId IN (");
        final int _inputSize = channelIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND startAt <= ? AND endAt >= ? GROUP BY channelId");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : channelIds) {
            // A null id binds NULL, which matches no row in the IN list.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Set explicitly rather than taken from the loop counter; both give the slot right after
        // the last id.
        _argIndex = 1 + _inputSize;
        final Long _tmp = __converters.dateToTimestamp(windowStart);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2 + _inputSize;
        final Long _tmp_1 = __converters.dateToTimestamp(windowEnd);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Date>>() {
            @Override
            @Nullable
            public List<Date> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // One element per channel group. Without ORDER BY the group order is not
                    // fixed, which findLastFetchDate tolerates because it uses only the count and
                    // the minimum.
                    final List<Date> _result = new ArrayList<Date>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Date _item;
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        // A NULL maximum is still passed through fromTimestamp and added, so the
                        // list keeps one entry per group.
                        _item = __converters.fromTimestamp(_tmp);
                        _result.add(_item);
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
        // Empty, because the Converters instance is created in the field above and nothing has to
        // be handed to Room from outside.
        return Collections.emptyList();
    }
}

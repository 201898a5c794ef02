/*
 * Implements EventCache on a RoomDatabase. Each method binds its arguments into a statement, runs
 * the work on a coroutine through CoroutinesRoom.execute, and maps the cursor rows into Event or
 * EventEntity objects. Every Date passes through the one shared Converters instance in both
 * directions, and a NULL start or end aborts a read with IllegalStateException. Each write runs
 * inside a transaction. replace and replaceEvents open an outer withTransaction and call the
 * Kotlin bodies, whose deleteBetween and insertAll open transactions nested in it. Every read
 * releases its pooled query when its cursor closes.
 */
package app.vod;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.EventEntity;
import common.Converters;
import eu.obvano.data.model.Event;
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
 * The Room implementation of {@link EventCache} over table `Event`; dates are stored as epoch
 * milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventCache_Impl extends EventCache {
    // The insertion adapter and the shared delete statement are bound to this database in the
    // constructor, and every transaction of this class begins on it.
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE statement and the column binding for Event; insertAll runs it
    // for each element of the list.
    private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

    // A single instance serves every Date binding and every cursor read, so dates are stored and
    // read back through the same conversion.
    private final Converters __converters = new Converters();

    // Only deleteBefore has a fixed argument count, so only it can reuse one statement, acquired,
    // bound and released per call. The IN-list queries change their placeholder count with the
    // list size.
    private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;


    public EventCache_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The thirteen placeholders are filled by position in bind below, so the column
                // order here and the indices there must change together. OR REPLACE deletes a
                // conflicting stored row and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `Event` (`id`,`channelId`,`start`,`end`,`title`,`description`,`genre`,`episode`,`age`,`seriesId`,`seriesTitle`,`credits`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Event entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.channelId);
                // A null from the converter is stored as NULL. Both cursor readers later reject
                // such a row with IllegalStateException.
                final Long _tmpStart = __converters.dateToTimestamp(entity.start);
                if (_tmpStart == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmpStart);
                }
                final Long _tmpEnd = __converters.dateToTimestamp(entity.end);
                if (_tmpEnd == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmpEnd);
                }
                // Each optional column binds NULL for a null field, so the row records absence
                // rather than an empty string or a zero.
                if (entity.title == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.title);
                }
                if (entity.description == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.description);
                }
                if (entity.genre == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.genre);
                }
                if (entity.episode == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.episode);
                }
                if (entity.age == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.age);
                }
                if (entity.seriesId == null) statement.bindNull(10); else statement.bindLong(10, entity.seriesId);
                if (entity.seriesTitle == null) statement.bindNull(11); else statement.bindString(11, entity.seriesTitle);
                if (entity.credits == null) statement.bindNull(12); else statement.bindString(12, entity.credits);
                if (entity.score == null) statement.bindNull(13); else statement.bindDouble(13, entity.score);
            }
        };
        // The single placeholder is the cutoff date that deleteBefore binds on each call.
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Event WHERE `end` < ?";
                return _query;
            }
        };
    }

    // The true flag tells CoroutinesRoom that the block is a transactional write, matching the
    // begin and end pair inside it.
    @Override
    public Object insertAll(final List<Event> events, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // setTransactionSuccessful is reached only after every row is inserted. If one
                // insert throws, endTransaction in the finally block rolls back the whole batch.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEvent.insert(events);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // withTransaction keeps one transaction across the delete and the insert of the Kotlin body,
    // so they commit together or not at all. A failing insert therefore also undoes the delete and
    // leaves the old events in place.
    @Override
    public Object replace(final List<Event> events, final Long channelId, final List<Long> channelIds, final Date start, final Date end, final Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> EventCache_Impl.super.replace(events, channelId, channelIds, start, end, __cont), $completion);
    }

    // Wraps replaceEvents, which calls replace, which opens its own transaction again. All of them
    // nest, so the commit happens once, when the outermost one ends.
    @Override
    public Object replaceEvents(final List<Event> events, final List<Long> channelIds, final Date start, final Date end, final Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> EventCache_Impl.super.replaceEvents(events, channelIds, start, end, __cont), $completion);
    }

    // Example: with date 06:00, an event ending 05:59 is deleted, but one ending exactly at 06:00
    // stays, because the comparison is strict.
    @Override
    public Object deleteBefore(final Date date, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Release sits in the outer finally, so the statement goes back for reuse even
                // when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
                int _argIndex = 1;
                final Long _tmp = __converters.dateToTimestamp(date);
                // If the converter gives null, NULL is bound, and `end` < NULL is never true, so
                // no row is deleted.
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
                    __preparedStmtOfDeleteBefore.release(_stmt);
                }
            }
        }, $completion);
    }

    // The IN list has one placeholder per channel id, so the SQL is built and compiled again on
    // every call instead of using a shared statement.
    @Override
    public Object deleteBetween(final List<Long> channelIds, final Date start, final Date end, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM Event WHERE channelId IN (");
                final int _inputSize = channelIds.size();
                // An empty id list leaves IN (), which SQLite evaluates as false, so nothing is
                // deleted.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(") AND `end` > ? AND `start` < ?");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (Long _item : channelIds) {
                    // A null id binds NULL, and channelId IN (NULL) never matches, so such an
                    // entry removes nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The dates follow the ids. With three ids, placeholders 1–3 hold the ids, 4 holds
                // start and 5 holds end.
                _argIndex = 1 + _inputSize;
                final Long _tmp = __converters.dateToTimestamp(start);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp);
                }
                _argIndex = 2 + _inputSize;
                final Long _tmp_1 = __converters.dateToTimestamp(end);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp_1);
                }
                // Called from replace, this transaction nests inside the outer one and commits
                // only together with the insert.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Arguments are bound before the block runs. The false flag runs the read outside a
    // transaction, and the cancellation signal lets a cancelled coroutine abort the query.
    @Override
    public Object findBetween(final long channelId, final Date start, final Date end, final Continuation<? super List<EventEntity>> $completion) {
        // Start and end are renamed startAt and endAt because those are the names
        // __entityCursorConverter_appModelEventEntity looks up. The other Event columns are not
        // selected.
        final String _sql = "SELECT id, channelId, `start` AS startAt, `end` AS endAt FROM Event WHERE channelId = ? AND `end` > ? AND `start` < ? ORDER BY `start`";
        // Three arguments, in this order: channel, window start, window end.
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
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
            @Override
            @NonNull
            public List<EventEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The cursor count presizes the list, and the rows keep the start-time order
                    // set by the SQL.
                    final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventEntity _item;
                        _item = __entityCursorConverter_appModelEventEntity(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even when a row fails to
                    // convert, as on a NULL start.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Both date placeholders take the same instant. At 20:00, an event 19:00–20:00 is excluded
    // because its end is not greater, while 20:00–21:00 is included. A channel therefore matches
    // at most once unless its stored events overlap.
    @Override
    public Object findByChannelIdsAtDate(final List<Long> channelIds, final Date date, final Continuation<? super List<Event>> $completion) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM Event WHERE channelId IN (");
        final int _inputSize = channelIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND `start` <= ? AND `end` > ? ORDER BY channelId, `start`");
        final String _sql = _stringBuilder.toString();
        // The count is n ids plus two dates. With 4 channels that is 6, with the dates at 5 and 6.
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : channelIds) {
            // Null ids bind NULL and match no row, as in deleteBetween.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        final Long _tmp = __converters.dateToTimestamp(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2 + _inputSize;
        final Long _tmp_1 = __converters.dateToTimestamp(date);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Event>>() {
            @Override
            @NonNull
            public List<Event> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Event _item;
                        // SELECT * supplies every column, so all the optional columns are found by
                        // the converter here.
                        _item = __entityCursorConverter_euObvanoDataModelEvent(_cursor);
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

    // Binds the id before the block runs, reading outside a transaction, like the other finders.
    @Override
    public Object findById(final long id, final Continuation<? super Event> $completion) {
        final String _sql = "SELECT * FROM Event WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Event>() {
            @Override
            @Nullable
            public Event call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty result makes moveToFirst false and gives null. Only the first row
                    // is ever read.
                    return _cursor.moveToFirst() ? __entityCursorConverter_euObvanoDataModelEvent(_cursor) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Lists no converter to be supplied from outside; this class builds its own Converters in
    // __converters.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Maps a full Event row. The first five columns are required, and a cursor without one of them
    // throws IllegalArgumentException.
    private Event __entityCursorConverter_euObvanoDataModelEvent(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(cursor, "start");
        final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(cursor, "end");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        // The detail columns may be left out of a query's columns; they read as null then.
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
        final int _cursorIndexOfGenre = CursorUtil.getColumnIndex(cursor, "genre");
        final int _cursorIndexOfEpisode = CursorUtil.getColumnIndex(cursor, "episode");
        final int _cursorIndexOfAge = CursorUtil.getColumnIndex(cursor, "age");
        final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndex(cursor, "seriesId");
        final int _cursorIndexOfSeriesTitle = CursorUtil.getColumnIndex(cursor, "seriesTitle");
        final int _cursorIndexOfCredits = CursorUtil.getColumnIndex(cursor, "credits");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndex(cursor, "score");
        final long _tmpId = cursor.getLong(_cursorIndexOfId);
        final long _tmpChannelId = cursor.getLong(_cursorIndexOfChannelId);
        final Long _tmpStartRaw;
        // The isNull check comes first, so a NULL start reaches the converter as null. If that
        // gives no Date, the read fails rather than building an Event with a null start.
        if (cursor.isNull(_cursorIndexOfStart)) {
            _tmpStartRaw = null;
        } else {
            _tmpStartRaw = cursor.getLong(_cursorIndexOfStart);
        }
        final Date _tmpStart = __converters.fromTimestamp(_tmpStartRaw);
        if (_tmpStart == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final Long _tmpEndRaw;
        if (cursor.isNull(_cursorIndexOfEnd)) {
            _tmpEndRaw = null;
        } else {
            _tmpEndRaw = cursor.getLong(_cursorIndexOfEnd);
        }
        // The end is handled the same way as the start: a NULL end column aborts the whole read.
        final Date _tmpEnd = __converters.fromTimestamp(_tmpEndRaw);
        if (_tmpEnd == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final String _tmpTitle;
        if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
        } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
        }
        // The -1 test must come first; short-circuiting keeps isNull and getString from being
        // called with an invalid index.
        final String _tmpDescription = _cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription);
        final String _tmpGenre = _cursorIndexOfGenre == -1 || cursor.isNull(_cursorIndexOfGenre) ? null : cursor.getString(_cursorIndexOfGenre);
        final String _tmpEpisode = _cursorIndexOfEpisode == -1 || cursor.isNull(_cursorIndexOfEpisode) ? null : cursor.getString(_cursorIndexOfEpisode);
        // age is read with getInt and seriesId with getLong, each boxed so that absence stays null
        // instead of becoming 0.
        final Integer _tmpAge = _cursorIndexOfAge == -1 || cursor.isNull(_cursorIndexOfAge) ? null : cursor.getInt(_cursorIndexOfAge);
        final Long _tmpSeriesId = _cursorIndexOfSeriesId == -1 || cursor.isNull(_cursorIndexOfSeriesId) ? null : cursor.getLong(_cursorIndexOfSeriesId);
        final String _tmpSeriesTitle = _cursorIndexOfSeriesTitle == -1 || cursor.isNull(_cursorIndexOfSeriesTitle) ? null : cursor.getString(_cursorIndexOfSeriesTitle);
        final String _tmpCredits = _cursorIndexOfCredits == -1 || cursor.isNull(_cursorIndexOfCredits) ? null : cursor.getString(_cursorIndexOfCredits);
        final Float _tmpScore = _cursorIndexOfScore == -1 || cursor.isNull(_cursorIndexOfScore) ? null : cursor.getFloat(_cursorIndexOfScore);
        // Arguments are positional, so adjacent values of the same type, such as title and
        // description, would swap silently if reordered.
        return new Event(_tmpId, _tmpChannelId, _tmpStart, _tmpEnd, _tmpTitle, _tmpDescription, _tmpGenre, _tmpEpisode, _tmpAge, _tmpSeriesId, _tmpSeriesTitle, _tmpCredits, _tmpScore);
    }

    /** An event row read as the span of one event: the id, channel, start and end. */
    private EventEntity __entityCursorConverter_appModelEventEntity(@NonNull final Cursor cursor) {
        // All four columns are required. Any query feeding this converter must alias start and end
        // as startAt and endAt, as findBetween does.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(cursor, "startAt");
        final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(cursor, "endAt");
        final long _tmpId = cursor.getLong(_cursorIndexOfId);
        final long _tmpChannelId = cursor.getLong(_cursorIndexOfChannelId);
        final Long _tmpStartAtRaw;
        if (cursor.isNull(_cursorIndexOfStartAt)) {
            _tmpStartAtRaw = null;
        } else {
            _tmpStartAtRaw = cursor.getLong(_cursorIndexOfStartAt);
        }
        // A NULL startAt makes the converter input null, and a null Date aborts the read with
        // IllegalStateException.
        final Date _tmpStartAt = __converters.fromTimestamp(_tmpStartAtRaw);
        if (_tmpStartAt == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final Long _tmpEndAtRaw;
        if (cursor.isNull(_cursorIndexOfEndAt)) {
            _tmpEndAtRaw = null;
        } else {
            _tmpEndAtRaw = cursor.getLong(_cursorIndexOfEndAt);
        }
        final Date _tmpEndAt = __converters.fromTimestamp(_tmpEndAtRaw);
        if (_tmpEndAt == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        // Arguments are positional: channel, start, id and end, then 0 and null for the two
        // remaining parameters, which no selected column fills.
        return new EventEntity(_tmpChannelId, _tmpStartAt, _tmpId, _tmpEndAt, 0, null);
    }
}

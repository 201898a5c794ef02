/*
 * Room's implementation of NotificationDao. Writes bind a Notification to 25 columns through one
 * insertion adapter, delete by id through a deletion adapter, or run one of four reusable delete
 * statements, each inside an explicit transaction on CoroutinesRoom.execute. Reads run SELECT *
 * and rebuild every row with the private cursor converter at the end, which throws when the date
 * or an args list decodes to null. The two Flow methods keep their query for as long as the Flow
 * lives and re-run it after each change to the table.
 */
package app.vod;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.Notification;
import common.Converters;
import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalStateException;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The Room implementation of {@link NotificationDao} over table `Notification`; dates are stored as
 * epoch milliseconds, the argument lists joined by the unit separator.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl extends NotificationDao {
    // The database that every statement, transaction and Flow here runs on.
    private final RoomDatabase __db;

    // One compiled INSERT OR REPLACE shared by upsertAll, saveAll and saveItem, so all three
    // behave alike.
    private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

    // Converts the Date and List<String> fields to stored Long and String values and back, both in
    // bind and in the cursor converter.
    private final Converters __converters = new Converters();

    // Deletes by id only; every other field of a passed Notification is ignored.
    private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

    // Each SharedSQLiteStatement is compiled once and reused; every call acquires it and releases
    // it in a finally block.
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;


    // Every adapter and shared statement is built here, once per DAO, and reused by every call.
    public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL rather than as the key 0; any other id
                // replaces the row that holds it. The bind indices follow this column list, from
                // id at 1 to localStatus at 25.
                return "INSERT OR REPLACE INTO `Notification` (`id`,`type`,`key`,`imageUrl`,`dismissable`,`isSystem`,`subtitle`,`subtitleResName`,`subtitleArgs`,`date`,`message`,`messageResName`,`messageArgs`,`title`,`titleResName`,`titleArgs`,`actionUrl`,`channelsId`,`customer_id`,`duration`,`time`,`pinned`,`seen`,`isSynced`,`localStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Notification entity) {
                // id is a primitive long and never null; a value of 0 is handled by nullif in the
                // SQL.
                statement.bindLong(1, entity.id);
                // type is an int with no null case, while key and imageUrl may be null.
                statement.bindLong(2, entity.getType());
                if (entity.getKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getKey());
                }
                if (entity.imageUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.imageUrl);
                }
                // Booleans are written as 1 or 0, the values that the isSystem = 1 filter and the
                // != 0 reads rely on.
                final int _tmpDismissable = entity.getDismissable() ? 1 : 0;
                statement.bindLong(5, _tmpDismissable);
                final int _tmpIsSystem = entity.isSystem() ? 1 : 0;
                statement.bindLong(6, _tmpIsSystem);
                if (entity.subtitle == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.subtitle);
                }
                if (entity.getSubtitleResName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSubtitleResName());
                }
                // Each of the three args lists is turned into one String by the converter. A null
                // result binds NULL, which the cursor converter later rejects.
                final String _tmpSubtitleArgs = __converters.fromStringList(entity.getSubtitleArgs());
                if (_tmpSubtitleArgs == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpSubtitleArgs);
                }
                // A null date binds NULL here, yet any query that returns such a row throws in the
                // cursor converter.
                final Long _tmpDate = __converters.dateToTimestamp(entity.getDate());
                if (_tmpDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmpDate);
                }
                if (entity.getMessage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getMessage());
                }
                if (entity.getMessageResName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getMessageResName());
                }
                final String _tmpMessageArgs = __converters.fromStringList(entity.getMessageArgs());
                if (_tmpMessageArgs == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmpMessageArgs);
                }
                if (entity.title == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.title);
                }
                if (entity.getTitleResName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTitleResName());
                }
                final String _tmpTitleArgs = __converters.fromStringList(entity.getTitleArgs());
                if (_tmpTitleArgs == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmpTitleArgs);
                }
                if (entity.getActionUrl() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getActionUrl());
                }
                // channelsId, customer_id, duration, time and localStatus are nullable numbers;
                // null binds NULL and reads back as null.
                if (entity.getChannelsId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getChannelsId());
                }
                if (entity.getCustomer_id() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getCustomer_id());
                }
                if (entity.getDuration() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, entity.getDuration());
                }
                if (entity.getTime() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, entity.getTime());
                }
                final int _tmpPinned = entity.getPinned() ? 1 : 0;
                statement.bindLong(22, _tmpPinned);
                final int _tmpSeen = entity.getSeen() ? 1 : 0;
                statement.bindLong(23, _tmpSeen);
                final int _tmpIsSynced = entity.isSynced() ? 1 : 0;
                statement.bindLong(24, _tmpIsSynced);
                if (entity.getLocalStatus() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getLocalStatus());
                }
            }
        };
        // Binds only the id, so the row removed is the one with that id, whatever the rest of the
        // object holds.
        this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `Notification` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Notification entity) {
                statement.bindLong(1, entity.id);
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Notification";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Notification WHERE date < ?";
                return _query;
            }
        };
        // Same SQL as the deleteBefore statement, but bound with a raw long instead of a converted
        // Date.
        this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Notification WHERE date < ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Notification WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public Object upsertAll(final List<Notification> items, final Continuation<? super Unit> $completion) {
        // The true flag marks a write. The rows of the whole list are committed together, and only
        // if every insert succeeds.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // endTransaction in finally commits only when setTransactionSuccessful was
                // reached; otherwise it rolls the batch back and the exception reaches the caller.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfNotification.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object removeAll(final List<Notification> items, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per item inside this transaction; an id
                    // with no row deletes nothing and raises no error.
                    __deletionAdapterOfNotification.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveAll(final List<Notification> items, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same adapter and steps as upsertAll.
                    __insertionAdapterOfNotification.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveItem(final Notification item, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The single-item overload of the adapter, in its own transaction like the
                    // list writes.
                    __insertionAdapterOfNotification.insert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // There is no argument to bind; the same compiled statement empties the whole
                // table on every call.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
                    // Released even on failure, so the next clearAll can acquire the statement
                    // again.
                    __preparedStmtOfClearAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteBefore(final Date boundaryDate, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
                int _argIndex = 1;
                // boundaryDate goes through the converter. A NULL would match no row, since date <
                // NULL is never true.
                final Long _tmp = __converters.dateToTimestamp(boundaryDate);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp);
                }
                try {
                    // The transaction is opened inside the outer try, so the statement is released
                    // even when the transaction cannot begin.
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

    @Override
    public Object deleteOlderThan(final long number, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
                int _argIndex = 1;
                // number is bound as it is and compared with the stored date column. Example: 1000
                // deletes rows whose stored date is 999 or less and keeps a row at 1000.
                _stmt.bindLong(_argIndex, number);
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
                    __preparedStmtOfDeleteOlderThan.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                int _argIndex = 1;
                // Deletes the rows with this id; an unknown id deletes nothing.
                _stmt.bindLong(_argIndex, id);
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
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object loadLocal(final Continuation<? super List<Notification>> $completion) {
        // Reads every row, newest first, in one pass; the whole list is built before the call
        // resumes.
        final String _sql = "SELECT * FROM Notification ORDER BY date DESC, id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Notification>>() {
            @Override
            @NonNull
            public List<Notification> call() throws Exception {
                // The false argument means the cursor is not copied into memory first; rows are
                // read straight from it, and it is closed in finally.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount only sizes the list up front; rows are added as moveToNext walks
                    // them.
                    final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Notification _item;
                        // A row with a NULL date or a null args list throws here, which fails the
                        // whole call rather than skipping the row.
                        _item = __entityCursorConverter_appModelNotification(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query object goes back to Room's pool after this single run.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object fetchRemote(final Continuation<? super List<Notification>> $completion) {
        // Same read as loadLocal, limited to rows whose isSystem was stored as true.
        final String _sql = "SELECT * FROM Notification WHERE isSystem = 1 ORDER BY date DESC, id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Same cancellation and release steps as loadLocal.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Notification>>() {
            @Override
            @NonNull
            public List<Notification> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Notification _item;
                        _item = __entityCursorConverter_appModelNotification(_cursor);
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

    @Override
    public Flow<List<Notification>> observeAll() {
        final String _sql = "SELECT * FROM Notification ORDER BY date DESC, id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs the Callable after every committed change to the Notification table and
        // emits the new list. The false flag means no transaction wraps the read.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"Notification"}, new Callable<List<Notification>>() {
            @Override
            @NonNull
            public List<Notification> call() throws Exception {
                // Each emission opens a fresh cursor over the reused query object.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Notification _item;
                        _item = __entityCursorConverter_appModelNotification(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the query object runs again for each
                    // emission and is kept until the Callable is finalized below.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query object to the pool once the Callable, and with it the Flow, is
                // garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<Notification>> fetch() {
        final String _sql = "SELECT * FROM Notification ORDER BY date DESC, id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same query and Flow behaviour as observeAll, with its own query object.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"Notification"}, new Callable<List<Notification>>() {
            @Override
            @NonNull
            public List<Notification> call() throws Exception {
                // Each run builds a new list, so a list already emitted is not changed by later
                // runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Notification _item;
                        _item = __entityCursorConverter_appModelNotification(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty, because the Converters instance is built in the field above and Room needs none
        // supplied from outside.
        return Collections.emptyList();
    }

    // Builds one Notification from the cursor's current row. Column indices are looked up by name
    // on every call, so the order of SELECT * does not matter, and a missing column throws.
    private Notification __entityCursorConverter_appModelNotification(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
        final int _cursorIndexOfDismissable = CursorUtil.getColumnIndexOrThrow(cursor, "dismissable");
        final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(cursor, "isSystem");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
        final int _cursorIndexOfSubtitleResName = CursorUtil.getColumnIndexOrThrow(cursor, "subtitleResName");
        final int _cursorIndexOfSubtitleArgs = CursorUtil.getColumnIndexOrThrow(cursor, "subtitleArgs");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
        final int _cursorIndexOfMessageResName = CursorUtil.getColumnIndexOrThrow(cursor, "messageResName");
        final int _cursorIndexOfMessageArgs = CursorUtil.getColumnIndexOrThrow(cursor, "messageArgs");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfTitleResName = CursorUtil.getColumnIndexOrThrow(cursor, "titleResName");
        final int _cursorIndexOfTitleArgs = CursorUtil.getColumnIndexOrThrow(cursor, "titleArgs");
        final int _cursorIndexOfActionUrl = CursorUtil.getColumnIndexOrThrow(cursor, "actionUrl");
        final int _cursorIndexOfChannelsId = CursorUtil.getColumnIndexOrThrow(cursor, "channelsId");
        final int _cursorIndexOfCustomer_id = CursorUtil.getColumnIndexOrThrow(cursor, "customer_id");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
        final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(cursor, "seen");
        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
        final int _cursorIndexOfLocalStatus = CursorUtil.getColumnIndexOrThrow(cursor, "localStatus");
        // id and type are primitives on the entity, so they are read with no null branch.
        final long _tmpId = cursor.getLong(_cursorIndexOfId);
        final int _tmpType = cursor.getInt(_cursorIndexOfType);
        final String _tmpKey;
        // Text columns holding NULL stay null; only the args lists and the date below are
        // required.
        if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
        } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpImageUrl;
        if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
        } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
        }
        // Any nonzero integer reads as true, not only 1; the writer above stores only 1 or 0.
        final boolean _tmpDismissable = cursor.getInt(_cursorIndexOfDismissable) != 0;
        final boolean _tmpIsSystem = cursor.getInt(_cursorIndexOfIsSystem) != 0;
        final String _tmpSubtitle;
        if (cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
        } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpSubtitleResName;
        if (cursor.isNull(_cursorIndexOfSubtitleResName)) {
            _tmpSubtitleResName = null;
        } else {
            _tmpSubtitleResName = cursor.getString(_cursorIndexOfSubtitleResName);
        }
        final String _tmpSubtitleArgsRaw;
        if (cursor.isNull(_cursorIndexOfSubtitleArgs)) {
            _tmpSubtitleArgsRaw = null;
        } else {
            _tmpSubtitleArgsRaw = cursor.getString(_cursorIndexOfSubtitleArgs);
        }
        // A NULL column is handed to toStringList as null. If the list it returns is null, the
        // whole read fails, so all three lists must decode to non-null.
        final List<String> _tmpSubtitleArgs = __converters.toStringList(_tmpSubtitleArgsRaw);
        if (_tmpSubtitleArgs == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        }
        final Long _tmpDateRaw;
        if (cursor.isNull(_cursorIndexOfDate)) {
            _tmpDateRaw = null;
        } else {
            _tmpDateRaw = cursor.getLong(_cursorIndexOfDate);
        }
        // If fromTimestamp gives null, the read throws, so every stored row needs a date.
        final Date _tmpDate = __converters.fromTimestamp(_tmpDateRaw);
        if (_tmpDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final String _tmpMessage;
        if (cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
        } else {
            _tmpMessage = cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpMessageResName;
        if (cursor.isNull(_cursorIndexOfMessageResName)) {
            _tmpMessageResName = null;
        } else {
            _tmpMessageResName = cursor.getString(_cursorIndexOfMessageResName);
        }
        final String _tmpMessageArgsRaw;
        if (cursor.isNull(_cursorIndexOfMessageArgs)) {
            _tmpMessageArgsRaw = null;
        } else {
            _tmpMessageArgsRaw = cursor.getString(_cursorIndexOfMessageArgs);
        }
        final List<String> _tmpMessageArgs = __converters.toStringList(_tmpMessageArgsRaw);
        if (_tmpMessageArgs == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        }
        final String _tmpTitle;
        if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
        } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitleResName;
        if (cursor.isNull(_cursorIndexOfTitleResName)) {
            _tmpTitleResName = null;
        } else {
            _tmpTitleResName = cursor.getString(_cursorIndexOfTitleResName);
        }
        final String _tmpTitleArgsRaw;
        if (cursor.isNull(_cursorIndexOfTitleArgs)) {
            _tmpTitleArgsRaw = null;
        } else {
            _tmpTitleArgsRaw = cursor.getString(_cursorIndexOfTitleArgs);
        }
        final List<String> _tmpTitleArgs = __converters.toStringList(_tmpTitleArgsRaw);
        if (_tmpTitleArgs == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        }
        final String _tmpActionUrl;
        if (cursor.isNull(_cursorIndexOfActionUrl)) {
            _tmpActionUrl = null;
        } else {
            _tmpActionUrl = cursor.getString(_cursorIndexOfActionUrl);
        }
        // Nullable numeric columns are checked with isNull first, so NULL reads back as null.
        final Long _tmpChannelsId;
        if (cursor.isNull(_cursorIndexOfChannelsId)) {
            _tmpChannelsId = null;
        } else {
            _tmpChannelsId = cursor.getLong(_cursorIndexOfChannelsId);
        }
        final Long _tmpCustomer_id;
        if (cursor.isNull(_cursorIndexOfCustomer_id)) {
            _tmpCustomer_id = null;
        } else {
            _tmpCustomer_id = cursor.getLong(_cursorIndexOfCustomer_id);
        }
        final Long _tmpDuration;
        if (cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
        } else {
            _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpTime;
        if (cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
        } else {
            _tmpTime = cursor.getLong(_cursorIndexOfTime);
        }
        // The same nonzero rule applies to pinned, seen and isSynced.
        final boolean _tmpPinned = cursor.getInt(_cursorIndexOfPinned) != 0;
        final boolean _tmpSeen = cursor.getInt(_cursorIndexOfSeen) != 0;
        final boolean _tmpIsSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
        // localStatus is the one nullable Integer, and NULL stays null.
        final Integer _tmpLocalStatus;
        if (cursor.isNull(_cursorIndexOfLocalStatus)) {
            _tmpLocalStatus = null;
        } else {
            _tmpLocalStatus = cursor.getInt(_cursorIndexOfLocalStatus);
        }
        // The arguments follow the constructor's order, not the column order. The fifth is always
        // null because no column is read for it, so that value is never restored from the table.
        return new Notification(_tmpId, _tmpType, _tmpKey, _tmpImageUrl, null, _tmpDismissable, _tmpIsSystem, _tmpSubtitle, _tmpSubtitleResName, _tmpSubtitleArgs, _tmpDate, _tmpMessage, _tmpMessageResName, _tmpMessageArgs, _tmpTitle, _tmpTitleResName, _tmpTitleArgs, _tmpActionUrl, _tmpChannelsId, _tmpCustomer_id, _tmpDuration, _tmpTime, _tmpPinned, _tmpSeen, _tmpIsSynced, _tmpLocalStatus);
    }
}

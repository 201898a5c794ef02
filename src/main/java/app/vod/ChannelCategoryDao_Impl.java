/*
 * Runs the category DAO's three operations on the Room database: each suspend method hands a
 * Callable to CoroutinesRoom.execute, which runs it on Room's executors and resumes the coroutine
 * with its result. Writes wrap their statement in an explicit transaction; the read maps each
 * cursor row back into a Category2. One Converters instance turns channelIds into text and back,
 * and the insertion adapter and delete statement are built once in the constructor and reused by
 * every call.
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
import app.model.Category2;
import common.Converters;
import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalStateException;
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
 * The Room implementation of {@link ChannelCategoryDao} over table `Category2`; the channel ids are
 * stored as comma-separated text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelCategoryDao_Impl extends ChannelCategoryDao {
    // Supplies the transactions and pooled statements of every operation here.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Category2> __insertionAdapterOfCategory2;

    // Used both when binding channelIds and when reading them back.
    private final Converters __converters = new Converters();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;


    public ChannelCategoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Compiled once; bind fills the five placeholders per category in the column order of
        // createQuery.
        this.__insertionAdapterOfCategory2 = new EntityInsertionAdapter<Category2>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Category2` (`id`,`name`,`order`,`image`,`channelIds`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Category2 entity) {
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.name);
                statement.bindLong(3, entity.order);
                // image may be null, so it is bound as SQL NULL, which the cursor converter turns
                // back into null.
                if (entity.image == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.image);
                }
                // The ids go into the fifth column as the converter's text; a null from the
                // converter is stored as NULL.
                final String _tmpChannelIds = __converters.fromLongList(entity.channelIds);
                if (_tmpChannelIds == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpChannelIds);
                }
            }
        };
        // acquire hands out this one compiled DELETE and release takes it back.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Category2";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<Category2> categories, final Continuation<? super Unit> $completion) {
        // true asks for the transaction executor; the explicit transaction makes the whole list
        // atomic, so if one category fails to insert, none is kept.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCategory2.insert(categories);
                    // endTransaction in the finally commits only after this line; an exception
                    // from insert skips it and rolls back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Acquired before the transaction so the outer finally returns it even if
                // beginTransaction throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<Category2>> $completion) {
        final String _sql = "SELECT * FROM Category2 ORDER BY `order`, id";
        // Zero arguments, as the SQL has no placeholders; the pooled query is released in the
        // finally of call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancelling the awaiting coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category2>>() {
            @Override
            @Nullable
            public List<Category2> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized by the row count; an empty table gives an empty list, not null.
                    final List<Category2> _result = new ArrayList<Category2>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Category2 _item;
                        _item = __entityCursorConverter_appModelCategory2(_cursor);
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

    // Empty: Converters is created here with its own constructor, not supplied to the database
    // builder.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private Category2 __entityCursorConverter_appModelCategory2(@NonNull final Cursor cursor) {
        // Looks each column up by name and throws if the result lacks it.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        final int _cursorIndexOfChannelIds = CursorUtil.getColumnIndexOrThrow(cursor, "channelIds");
        final long _tmpId = cursor.getLong(_cursorIndexOfId);
        final String _tmpName = cursor.getString(_cursorIndexOfName);
        final int _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
        final String _tmpImage;
        if (cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
        } else {
            _tmpImage = cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpChannelIdsRaw;
        if (cursor.isNull(_cursorIndexOfChannelIds)) {
            _tmpChannelIdsRaw = null;
        } else {
            _tmpChannelIdsRaw = cursor.getString(_cursorIndexOfChannelIds);
        }
        final List<Long> _tmpChannelIds = __converters.toLongList(_tmpChannelIdsRaw);
        // Category2 needs a list here, so a null from the converter stops the whole getAll with
        // this exception.
        if (_tmpChannelIds == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
        }
        return new Category2(_tmpId, _tmpName, _tmpOrder, _tmpImage, _tmpChannelIds);
    }
}

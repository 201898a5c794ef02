/*
 * Carries out the channel DAO on the Room database: writes go through an insertion adapter, an
 * update adapter or shared UPDATE and DELETE statements inside explicit transactions, and reads
 * bind their arguments into pooled queries and turn each cursor row into a Channel. Every suspend
 * method passes a Callable to CoroutinesRoom.execute and returns what that returns, except
 * replaceAll, which runs the DAO's own Kotlin body inside withTransaction. Binding and reading
 * share one column list: category ids pass through Converters, the channel type through the two
 * enum switches, and booleans as 1 and 0. Reading also derives the catch-up flags and windows from
 * archiveDays.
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
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ChannelType;
import common.Converters;
import eu.obvano.data.model.Channel;
import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalArgumentException;
import java.lang.IllegalStateException;
import java.lang.Integer;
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
 * The Room implementation of {@link ChannelDao} over table `Channel`. The channel type is stored
 * as its name, the category ids as comma-separated text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDao_Impl extends ChannelDao {
    // Every transaction here begins and ends on this database.
    private final RoomDatabase __db;

    // Built once in the constructor; its bind covers all 18 columns in createQuery's order.
    private final EntityInsertionAdapter<Channel> __insertionAdapterOfChannel;

    // Turns categoryIds into text for both adapters and back into a list in the cursor converter.
    private final Converters __converters = new Converters();

    // The update counterpart of the insertion adapter, binding the same 18 columns plus the id to
    // match.
    private final EntityDeletionOrUpdateAdapter<Channel> __updateAdapterOfChannel;

    // One compiled statement handed out by acquire and taken back by release on each setFavorite
    // call.
    private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChannelDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // With REPLACE, a row already stored under the same id is deleted and the new one
        // inserted, so every column comes from the new Channel.
        this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Channel` (`id`,`name`,`number`,`logoUrl`,`categoryIds`,`description`,`isFavorite`,`locked`,`channelType`,`position`,`language`,`ageRating`,`archiveDays`,`provider`,`thumbnailUrl`,`group`,`broadcastOnly`,`multicastOnly`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Channel entity) {
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.name);
                statement.bindString(3, entity.number);
                // Nullable text columns are bound as SQL NULL when null; the cursor converter
                // reads NULL back as null.
                if (entity.logoUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.logoUrl);
                }
                // The list goes in as the converter's text, the form setFavorite's SQL edits by
                // commas.
                final String _tmpCategoryIds = __converters.fromLongList(entity.categoryIds);
                if (_tmpCategoryIds == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpCategoryIds);
                }
                if (entity.description == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.description);
                }
                // SQLite has no boolean type, so flags are stored as 1 or 0 and read back as
                // nonzero.
                final int _tmpIsFavorite = entity.isFavorite ? 1 : 0;
                statement.bindLong(7, _tmpIsFavorite);
                final int _tmpLocked = entity.locked ? 1 : 0;
                statement.bindLong(8, _tmpLocked);
                // The type is stored by its name through the switch below.
                statement.bindString(9, __ChannelType_enumToString(entity.channelType));
                statement.bindLong(10, entity.position);
                if (entity.language == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.language);
                }
                // ageRating is nullable, so null is kept as NULL rather than stored as 0.
                if (entity.ageRating == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.ageRating);
                }
                // Not nullable; the read side derives the catch-up flag and windows from it.
                statement.bindLong(13, entity.archiveDays);
                if (entity.provider == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.provider);
                }
                if (entity.thumbnailUrl == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.thumbnailUrl);
                }
                if (entity.group == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.group);
                }
                // These two flags are what findByFlags filters on.
                final int _tmpBroadcastOnly = entity.broadcastOnly ? 1 : 0;
                statement.bindLong(17, _tmpBroadcastOnly);
                final int _tmpMulticastOnly = entity.multicastOnly ? 1 : 0;
                statement.bindLong(18, _tmpMulticastOnly);
            }
        };
        // Same binding as the insert plus the id again for WHERE; OR ABORT undoes this statement
        // on a constraint failure, and an id not in the table updates no row.
        this.__updateAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `Channel` SET `id` = ?,`name` = ?,`number` = ?,`logoUrl` = ?,`categoryIds` = ?,`description` = ?,`isFavorite` = ?,`locked` = ?,`channelType` = ?,`position` = ?,`language` = ?,`ageRating` = ?,`archiveDays` = ?,`provider` = ?,`thumbnailUrl` = ?,`group` = ?,`broadcastOnly` = ?,`multicastOnly` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Channel entity) {
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.name);
                statement.bindString(3, entity.number);
                if (entity.logoUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.logoUrl);
                }
                final String _tmpCategoryIds = __converters.fromLongList(entity.categoryIds);
                if (_tmpCategoryIds == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpCategoryIds);
                }
                if (entity.description == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.description);
                }
                final int _tmpIsFavorite = entity.isFavorite ? 1 : 0;
                statement.bindLong(7, _tmpIsFavorite);
                final int _tmpLocked = entity.locked ? 1 : 0;
                statement.bindLong(8, _tmpLocked);
                statement.bindString(9, __ChannelType_enumToString(entity.channelType));
                statement.bindLong(10, entity.position);
                if (entity.language == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.language);
                }
                if (entity.ageRating == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.ageRating);
                }
                statement.bindLong(13, entity.archiveDays);
                if (entity.provider == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.provider);
                }
                if (entity.thumbnailUrl == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.thumbnailUrl);
                }
                if (entity.group == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.group);
                }
                final int _tmpBroadcastOnly = entity.broadcastOnly ? 1 : 0;
                statement.bindLong(17, _tmpBroadcastOnly);
                final int _tmpMulticastOnly = entity.multicastOnly ? 1 : 0;
                statement.bindLong(18, _tmpMulticastOnly);
                // Parameter 19 is the WHERE id, the entity's own id, so the row matched is the one
                // that column 1 rewrites with the same id.
                statement.bindLong(19, entity.id);
            }
        };
        // The favourite toggle: its two flag placeholders take the same value, one for isFavorite
        // and one for the CASE that adds the favourites id back.
        this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // replace removes the favourites entry from the comma-padded list, the CASE
                // appends it only when the flag is set, and trim removes the padding commas.
                final String _query = "UPDATE Channel SET isFavorite = ?, categoryIds = trim(replace(',' || categoryIds || ',', ',4294967294,', ',') || CASE WHEN ? THEN '4294967294' ELSE '' END, ',') WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Channel";
                return _query;
            }
        };
    }

    // Stores one channel inside its own transaction.
    @Override
    public Object save(final Channel channel, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfChannel.insert(channel);
                    // endTransaction in the finally commits only after this line; a throwing
                    // insert rolls back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Stores the whole list as one transaction: if any channel fails to insert, none of the list
    // is kept.
    @Override
    public Object saveAll(final List<Channel> channels, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfChannel.insert(channels);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Rewrites the stored row with the channel's id from all of its fields.
    @Override
    public Object update(final Channel channel, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the changed-row count, which is not used; a channel whose id
                    // is not stored leaves the table as it was.
                    __updateAdapterOfChannel.handle(channel);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object replaceAll(final List<Channel> channels, final Continuation<? super Unit> $completion) {
        // Runs ChannelDao.replaceAll's Kotlin body, deleteAll then saveAll, inside one suspending
        // transaction; the inner execute calls run inside it, so an exception in saveAll also
        // rolls back the delete.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChannelDao_Impl.super.replaceAll(channels, __cont), $completion);
    }

    // Toggles one channel's favourite flag and favourites category in a single UPDATE.
    @Override
    public Object setFavorite(final long channelId, final boolean favorite, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
                // Example: favorite true binds 1 to both the isFavorite placeholder and the CASE
                // placeholder, then channelId to the third.
                int _argIndex = 1;
                final int _tmp = favorite ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, channelId);
                // The statement is bound before the try, and the outer finally returns it to the
                // shared slot whatever happens inside.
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
                    __preparedStmtOfSetFavorite.release(_stmt);
                }
            }
        }, $completion);
    }

    // Empties the table in one transaction; replaceAll calls this first.
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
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
    public Object findById(final long channelId, final Continuation<? super Channel> $completion) {
        final String _sql = "SELECT * FROM Channel WHERE id = ? LIMIT 1";
        // One placeholder, bound with the id before the query runs; the pooled query is released
        // in the finally of call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        // Cancelling the awaiting coroutine signals this, which cancels the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: a single read needs no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Channel>() {
            @Override
            @Nullable
            public Channel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Channel _result;
                    // moveToFirst is false when nothing matches, giving null; LIMIT 1 keeps it to
                    // one row.
                    if (_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_euObvanoDataModelChannel(_cursor);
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

    @Override
    public Object findByNumber(final int number, final Continuation<? super Channel> $completion) {
        // Same shape as findById, with the number bound in place of the id.
        final String _sql = "SELECT * FROM Channel WHERE number = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, number);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Channel>() {
            @Override
            @Nullable
            public Channel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Channel _result;
                    if (_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_euObvanoDataModelChannel(_cursor);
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

    @Override
    public Object findByFlags(final boolean broadcastEnabled, final boolean multicastEnabled, final Continuation<? super List<Channel>> $completion) {
        // Each flag becomes 1 or 0, and a 1 makes its OR true. Example: broadcastEnabled false and
        // multicastEnabled true bind 0 and 1, dropping broadcast-only channels and keeping
        // multicast-only ones.
        final String _sql = "SELECT * FROM Channel WHERE (broadcastOnly = 0 OR ?) AND (multicastOnly = 0 OR ?) ORDER BY position, id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmp = broadcastEnabled ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = multicastEnabled ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Channel>>() {
            @Override
            @Nullable
            public List<Channel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized by the row count; no matches give an empty list, and rows arrive in
                    // position order with ties broken by id.
                    final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_euObvanoDataModelChannel(_cursor));
                    }
                    return _result;
                } finally {
                    // Closed and released even when a row fails to convert.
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

    // Stores the constant's name; the switch covers every constant, so the default throws only for
    // a constant added without a case here.
    private String __ChannelType_enumToString(@NonNull final ChannelType _value) {
        switch (_value) {
            case Channel: return "Channel";
            case Radio: return "Radio";
            case Unknown: return "Unknown";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // The reverse of the switch above; a stored string that names no constant throws
    // IllegalArgumentException, which ends the whole query.
    private ChannelType __ChannelType_stringToEnum(@NonNull final String _value) {
        switch (_value) {
            case "Channel": return ChannelType.Channel;
            case "Radio": return ChannelType.Radio;
            case "Unknown": return ChannelType.Unknown;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // Looks each column up by name and throws if the result lacks it; the indices are fetched
    // again for every row.
    private Channel __entityCursorConverter_euObvanoDataModelChannel(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
        final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
        final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIds");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
        final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(cursor, "locked");
        final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(cursor, "channelType");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
        final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(cursor, "ageRating");
        final int _cursorIndexOfArchiveDays = CursorUtil.getColumnIndexOrThrow(cursor, "archiveDays");
        final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
        final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "group");
        final int _cursorIndexOfBroadcastOnly = CursorUtil.getColumnIndexOrThrow(cursor, "broadcastOnly");
        final int _cursorIndexOfMulticastOnly = CursorUtil.getColumnIndexOrThrow(cursor, "multicastOnly");
        // Non-null columns are read directly, with no isNull check.
        final long _tmpId = cursor.getLong(_cursorIndexOfId);
        final String _tmpName = cursor.getString(_cursorIndexOfName);
        final String _tmpNumber = cursor.getString(_cursorIndexOfNumber);
        final String _tmpLogoUrl;
        if (cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogoUrl = null;
        } else {
            _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpCategoryIdsRaw;
        if (cursor.isNull(_cursorIndexOfCategoryIds)) {
            _tmpCategoryIdsRaw = null;
        } else {
            _tmpCategoryIdsRaw = cursor.getString(_cursorIndexOfCategoryIds);
        }
        // The converter turns the text back into ids; Channel needs a list, so a null result
        // throws IllegalStateException and ends the read.
        final List<Long> _tmpCategoryIds = __converters.toLongList(_tmpCategoryIdsRaw);
        if (_tmpCategoryIds == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
        }
        final String _tmpDescription;
        if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
        } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
        }
        // Any nonzero stored value reads as true.
        final boolean _tmpIsFavorite = cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        final boolean _tmpLocked = cursor.getInt(_cursorIndexOfLocked) != 0;
        // An unknown stored name throws in the switch above.
        final ChannelType _tmpChannelType = __ChannelType_stringToEnum(cursor.getString(_cursorIndexOfChannelType));
        final int _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
        final String _tmpLanguage;
        if (cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
        } else {
            _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
        }
        // Checked with isNull first, so a NULL stays null instead of becoming a number.
        final Integer _tmpAgeRating;
        if (cursor.isNull(_cursorIndexOfAgeRating)) {
            _tmpAgeRating = null;
        } else {
            _tmpAgeRating = cursor.getInt(_cursorIndexOfAgeRating);
        }
        // The base of the derived flags and windows passed to Channel below.
        final int _tmpArchiveDays = cursor.getInt(_cursorIndexOfArchiveDays);
        final String _tmpProvider;
        if (cursor.isNull(_cursorIndexOfProvider)) {
            _tmpProvider = null;
        } else {
            _tmpProvider = cursor.getString(_cursorIndexOfProvider);
        }
        final String _tmpThumbnailUrl;
        if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
        } else {
            _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpGroup;
        if (cursor.isNull(_cursorIndexOfGroup)) {
            _tmpGroup = null;
        } else {
            _tmpGroup = cursor.getString(_cursorIndexOfGroup);
        }
        final boolean _tmpBroadcastOnly = cursor.getInt(_cursorIndexOfBroadcastOnly) != 0;
        final boolean _tmpMulticastOnly = cursor.getInt(_cursorIndexOfMulticastOnly) != 0;
        // Fields not stored in the table get fixed values here (nulls, false and 0), so they start
        // empty after every read. The derived flags are archiveDays > 0 and the windows
        // archiveDays times Channel.MINUTES_PER_DAY: archiveDays 3 gives true and three times
        // MINUTES_PER_DAY, archiveDays 0 gives false and 0.
        return new Channel(_tmpId, _tmpName, _tmpNumber, _tmpLogoUrl, _tmpCategoryIds, _tmpDescription, _tmpIsFavorite, _tmpLocked, _tmpChannelType, _tmpPosition, _tmpLanguage, _tmpAgeRating, _tmpArchiveDays, _tmpProvider, _tmpThumbnailUrl, _tmpGroup, null, false,
                // the catch-up and recording windows are the archive (see Channel)
                _tmpArchiveDays > 0, _tmpArchiveDays * Channel.MINUTES_PER_DAY, _tmpArchiveDays * Channel.MINUTES_PER_DAY,
                _tmpArchiveDays > 0, _tmpArchiveDays * Channel.MINUTES_PER_DAY, null, null, 0, null, null, _tmpBroadcastOnly, _tmpMulticastOnly);
    }
}

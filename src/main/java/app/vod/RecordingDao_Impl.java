/*
 * Carries RecordingDao's four calls to SQLite through Room and maps rows of `Recording` to and
 * from Recording objects. The constructor compiles three reusable statements: the 30-column INSERT
 * OR REPLACE adapter and two shared DELETEs. insert, clear and deleteById borrow these per call,
 * while findWithEventId takes a pooled query each time. The Converters instance in __converters
 * turns the four Date fields into Long values on the way in and back on the way out. Writes run in
 * a transaction that commits only when setTransactionSuccessful is reached, and the read hands the
 * row with the latest cachedAt to the cursor converter, which throws if start, end or cachedAt
 * converts to null.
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
import common.Converters;
import eu.obvano.data.model.Recording;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Float;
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

/**
 * The Room implementation of {@link RecordingDao} over table `Recording`; dates are stored as epoch
 * milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordingDao_Impl extends RecordingDao {
    // Every call runs through this database: its transactions, its executors and the statements
    // compiled against it.
    private final RoomDatabase __db;

    // Compiled once in the constructor; each insert borrows its statement, binds one Recording and
    // runs it.
    private final EntityInsertionAdapter<Recording> __insertionAdapterOfRecording;

    // One converter object per DAO, used for start, end, expiresAt and cachedAt in both
    // directions.
    private final Converters __converters = new Converters();

    private final SharedSQLiteStatement __preparedStmtOfClear;

    // Its single placeholder is bound with the event id on each deleteById call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;


    // Builds all three statements up front, so each call only borrows a compiled one.
    public RecordingDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Placeholder k takes the k-th name in this column list, and bind below fills them from 1
        // to 30 in the same order, so adding or moving a column means changing both. With REPLACE,
        // a row that clashes on a unique key is deleted and this one takes its place.
        this.__insertionAdapterOfRecording = new EntityInsertionAdapter<Recording>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Recording` (`id`,`epgEventId`,`title`,`channelId`,`subtitle`,`description`,`start`,`imageUrl`,`duration`,`end`,`episode`,`season`,`runtime`,`genre`,`year`,`country`,`rating`,`ratingId`,`seasons`,`language`,`score`,`isRecorded`,`hd`,`format`,`quality`,`mediaUrl`,`expiresAt`,`trailerUrl`,`cachedAt`,`previewUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Recording entity) {
                // id, epgEventId and channelId are primitive longs and are bound without a null
                // check.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.epgEventId);
                // Every nullable String is written as SQL NULL when absent, so the cursor
                // converter's isNull checks give null back unchanged.
                if (entity.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.title);
                }
                statement.bindLong(4, entity.channelId);
                if (entity.subtitle == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.subtitle);
                }
                if (entity.description == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.description);
                }
                // Dates go through the converter first, and a null from dateToTimestamp becomes
                // SQL NULL in column 7; if fromTimestamp later returns null for that column,
                // reading the row throws.
                final Long _tmpStart = __converters.dateToTimestamp(entity.start);
                if (_tmpStart == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmpStart);
                }
                if (entity.imageUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.imageUrl);
                }
                // Boxed numbers such as duration, episode and season are unboxed only on the
                // non-null branch, which keeps a null from throwing NullPointerException.
                if (entity.duration == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.duration);
                }
                // end is converted like start; together with cachedAt, these are the Dates the
                // read side requires to be non-null.
                final Long _tmpEnd = __converters.dateToTimestamp(entity.end);
                if (_tmpEnd == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmpEnd);
                }
                if (entity.episode == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.episode);
                }
                if (entity.season == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.season);
                }
                if (entity.runtime == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.runtime);
                }
                if (entity.genre == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.genre);
                }
                if (entity.year == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.year);
                }
                if (entity.country == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.country);
                }
                if (entity.rating == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.rating);
                }
                if (entity.ratingId == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.ratingId);
                }
                if (entity.seasons == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.seasons);
                }
                if (entity.language == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.language);
                }
                // score is a Float widened to double here and narrowed back by getFloat on read;
                // 7.5f goes in as 7.5 and returns as 7.5f.
                if (entity.score == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindDouble(21, entity.score);
                }
                // isRecorded is a plain boolean stored as 1 or 0 and is always bound.
                final int _tmpIsRecorded = entity.isRecorded ? 1 : 0;
                statement.bindLong(22, _tmpIsRecorded);
                // hd is a nullable Boolean with three stored states, NULL, 0 or 1, which read back
                // as null, false or true.
                if (entity.hd == null) {
                    statement.bindNull(23);
                } else {
                    final int _tmpHd = entity.hd ? 1 : 0;
                    statement.bindLong(23, _tmpHd);
                }
                if (entity.format == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.format);
                }
                if (entity.quality == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.quality);
                }
                if (entity.mediaUrl == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.mediaUrl);
                }
                // expiresAt is the one Date that may come back null, because the cursor converter
                // has no check for it.
                final Long _tmpExpiresAt = __converters.dateToTimestamp(entity.expiresAt);
                if (_tmpExpiresAt == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _tmpExpiresAt);
                }
                if (entity.trailerUrl == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.trailerUrl);
                }
                // cachedAt is the column findWithEventId sorts by; SQLite sorts NULL lowest, so
                // under DESC a row without it comes last among rows for the same event.
                final Long _tmpCachedAt = __converters.dateToTimestamp(entity.cachedAt);
                if (_tmpCachedAt == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, _tmpCachedAt);
                }
                if (entity.previewUrl == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.previewUrl);
                }
            }
        };
        // Shared statement behind clear; acquire hands out another one if it is already in use.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Recording";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Recording WHERE epgEventId = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final Recording recording, final Continuation<? super Unit> $completion) {
        // The true flag makes Room run the Callable as a transactional write, and the caller
        // suspends until it is done.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRecording.insert(recording);
                    // Reaching this mark is what lets endTransaction commit; if insert throws, the
                    // finally ends the transaction without it and the row is not written.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction always runs, and it commits only if the mark was set.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(final Continuation<? super Unit> $completion) {
        // Empties the whole table in one transaction; an already empty table is not an error.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Acquired outside the transaction and released in the outer finally, so the
                // statement goes back to __preparedStmtOfClear even when the delete throws.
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

    // Removes every row whose epgEventId matches, not just the one findWithEventId would return;
    // an unknown id deletes nothing and does not fail.
    @Override
    public Object deleteById(final long epgEventId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is bound with the event id before the transaction opens,
                // and release in the outer finally frees it for the next caller.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, epgEventId);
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
    public Object findWithEventId(final long epgEventId, final Continuation<? super Recording> $completion) {
        // ORDER BY cachedAt DESC LIMIT 1 picks one row out of possibly many: rows for event 42
        // cached at 1000 and 2000 yield the one at 2000.
        final String _sql = "SELECT * FROM Recording WHERE epgEventId = ? ORDER BY cachedAt DESC LIMIT 1";
        // A pooled query with one argument slot, bound here so the Callable only runs it; release
        // in the finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, epgEventId);
        // Passed to Room so that cancelling the calling coroutine cancels the read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Recording>() {
            @Override
            @Nullable
            public Recording call() throws Exception {
                // The false argument asks DBUtil.query not to copy the cursor; the cursor is read
                // inside this Callable and closed in the finally.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Recording _result;
                    // No match leaves moveToFirst false and the call returns null; otherwise only
                    // the first row, the one with the latest cachedAt, is converted.
                    if (_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_euObvanoDataModelRecording(_cursor);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled query are released whether conversion returns or
                    // throws, including the IllegalStateException for a null date.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Empty because this class creates its own Converters in __converters rather than having one
    // supplied.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Looks every column up by name first, so the position of each column in SELECT * does not
    // matter; a missing column makes getColumnIndexOrThrow throw before any value is read.
    private Recording __entityCursorConverter_euObvanoDataModelRecording(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfEpgEventId = CursorUtil.getColumnIndexOrThrow(cursor, "epgEventId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(cursor, "start");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(cursor, "end");
        final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
        final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(cursor, "season");
        final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(cursor, "runtime");
        final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
        final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
        final int _cursorIndexOfRatingId = CursorUtil.getColumnIndexOrThrow(cursor, "ratingId");
        final int _cursorIndexOfSeasons = CursorUtil.getColumnIndexOrThrow(cursor, "seasons");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
        final int _cursorIndexOfIsRecorded = CursorUtil.getColumnIndexOrThrow(cursor, "isRecorded");
        final int _cursorIndexOfHd = CursorUtil.getColumnIndexOrThrow(cursor, "hd");
        final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(cursor, "format");
        final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
        final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(cursor, "mediaUrl");
        final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
        final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "trailerUrl");
        final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
        final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(cursor, "previewUrl");
        // id, epgEventId and channelId are read without a null check, matching how they are bound.
        final long _tmpId = cursor.getLong(_cursorIndexOfId);
        final long _tmpEpgEventId = cursor.getLong(_cursorIndexOfEpgEventId);
        final String _tmpTitle;
        if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
        } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpChannelId = cursor.getLong(_cursorIndexOfChannelId);
        final String _tmpSubtitle;
        if (cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
        } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpDescription;
        if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
        } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
        }
        // The raw epoch value is read first and then converted; a null Date for start, end or
        // cachedAt aborts the read with IllegalStateException, so such a row is never returned by
        // findWithEventId.
        final Long _tmpStartRaw;
        if (cursor.isNull(_cursorIndexOfStart)) {
            _tmpStartRaw = null;
        } else {
            _tmpStartRaw = cursor.getLong(_cursorIndexOfStart);
        }
        final Date _tmpStart = __converters.fromTimestamp(_tmpStartRaw);
        if (_tmpStart == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final String _tmpImageUrl;
        if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
        } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
        }
        final Long _tmpDuration;
        if (cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
        } else {
            _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpEndRaw;
        if (cursor.isNull(_cursorIndexOfEnd)) {
            _tmpEndRaw = null;
        } else {
            _tmpEndRaw = cursor.getLong(_cursorIndexOfEnd);
        }
        final Date _tmpEnd = __converters.fromTimestamp(_tmpEndRaw);
        if (_tmpEnd == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        // episode, season, year, rating and seasons are read with getInt, while duration, runtime
        // and ratingId use getLong, matching their field types.
        final Integer _tmpEpisode;
        if (cursor.isNull(_cursorIndexOfEpisode)) {
            _tmpEpisode = null;
        } else {
            _tmpEpisode = cursor.getInt(_cursorIndexOfEpisode);
        }
        final Integer _tmpSeason;
        if (cursor.isNull(_cursorIndexOfSeason)) {
            _tmpSeason = null;
        } else {
            _tmpSeason = cursor.getInt(_cursorIndexOfSeason);
        }
        final Long _tmpRuntime;
        if (cursor.isNull(_cursorIndexOfRuntime)) {
            _tmpRuntime = null;
        } else {
            _tmpRuntime = cursor.getLong(_cursorIndexOfRuntime);
        }
        final String _tmpGenre;
        if (cursor.isNull(_cursorIndexOfGenre)) {
            _tmpGenre = null;
        } else {
            _tmpGenre = cursor.getString(_cursorIndexOfGenre);
        }
        final Integer _tmpYear;
        if (cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
        } else {
            _tmpYear = cursor.getInt(_cursorIndexOfYear);
        }
        final String _tmpCountry;
        if (cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
        } else {
            _tmpCountry = cursor.getString(_cursorIndexOfCountry);
        }
        final Integer _tmpRating;
        if (cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
        } else {
            _tmpRating = cursor.getInt(_cursorIndexOfRating);
        }
        final Long _tmpRatingId;
        if (cursor.isNull(_cursorIndexOfRatingId)) {
            _tmpRatingId = null;
        } else {
            _tmpRatingId = cursor.getLong(_cursorIndexOfRatingId);
        }
        final Integer _tmpSeasons;
        if (cursor.isNull(_cursorIndexOfSeasons)) {
            _tmpSeasons = null;
        } else {
            _tmpSeasons = cursor.getInt(_cursorIndexOfSeasons);
        }
        final String _tmpLanguage;
        if (cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
        } else {
            _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
        }
        // score reads back as a Float; see the widening in bind.
        final Float _tmpScore;
        if (cursor.isNull(_cursorIndexOfScore)) {
            _tmpScore = null;
        } else {
            _tmpScore = cursor.getFloat(_cursorIndexOfScore);
        }
        // Any non-zero value counts as true, so only 0 reads as false; the write side stores 1 or
        // 0.
        final boolean _tmpIsRecorded = cursor.getInt(_cursorIndexOfIsRecorded) != 0;
        final Boolean _tmpHd;
        if (cursor.isNull(_cursorIndexOfHd)) {
            _tmpHd = null;
        } else {
            // hd keeps its three states: NULL gives null, 0 gives false and anything else gives
            // true.
            _tmpHd = cursor.getInt(_cursorIndexOfHd) != 0;
        }
        final String _tmpFormat;
        if (cursor.isNull(_cursorIndexOfFormat)) {
            _tmpFormat = null;
        } else {
            _tmpFormat = cursor.getString(_cursorIndexOfFormat);
        }
        final String _tmpQuality;
        if (cursor.isNull(_cursorIndexOfQuality)) {
            _tmpQuality = null;
        } else {
            _tmpQuality = cursor.getString(_cursorIndexOfQuality);
        }
        final String _tmpMediaUrl;
        if (cursor.isNull(_cursorIndexOfMediaUrl)) {
            _tmpMediaUrl = null;
        } else {
            _tmpMediaUrl = cursor.getString(_cursorIndexOfMediaUrl);
        }
        final Long _tmpExpiresAtRaw;
        if (cursor.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAtRaw = null;
        } else {
            _tmpExpiresAtRaw = cursor.getLong(_cursorIndexOfExpiresAt);
        }
        // Unlike start, end and cachedAt, no null check follows, so a Recording may carry a null
        // expiresAt.
        final Date _tmpExpiresAt = __converters.fromTimestamp(_tmpExpiresAtRaw);
        final String _tmpTrailerUrl;
        if (cursor.isNull(_cursorIndexOfTrailerUrl)) {
            _tmpTrailerUrl = null;
        } else {
            _tmpTrailerUrl = cursor.getString(_cursorIndexOfTrailerUrl);
        }
        final Long _tmpCachedAtRaw;
        if (cursor.isNull(_cursorIndexOfCachedAt)) {
            _tmpCachedAtRaw = null;
        } else {
            _tmpCachedAtRaw = cursor.getLong(_cursorIndexOfCachedAt);
        }
        final Date _tmpCachedAt = __converters.fromTimestamp(_tmpCachedAtRaw);
        // A row whose cachedAt converts to null throws here even though it matched the query.
        if (_tmpCachedAt == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final String _tmpPreviewUrl;
        if (cursor.isNull(_cursorIndexOfPreviewUrl)) {
            _tmpPreviewUrl = null;
        } else {
            _tmpPreviewUrl = cursor.getString(_cursorIndexOfPreviewUrl);
        }
        // Arguments follow the Recording constructor's order, which matches the insert column
        // list; swapping two of the same type, such as title and subtitle, would still compile but
        // would mix up the fields.
        return new Recording(_tmpId, _tmpEpgEventId, _tmpTitle, _tmpChannelId, _tmpSubtitle, _tmpDescription, _tmpStart, _tmpImageUrl, _tmpDuration, _tmpEnd, _tmpEpisode, _tmpSeason, _tmpRuntime, _tmpGenre, _tmpYear, _tmpCountry, _tmpRating, _tmpRatingId, _tmpSeasons, _tmpLanguage, _tmpScore, _tmpIsRecorded, _tmpHd, _tmpFormat, _tmpQuality, _tmpMediaUrl, _tmpExpiresAt, _tmpTrailerUrl, _tmpCachedAt, _tmpPreviewUrl);
    }
}

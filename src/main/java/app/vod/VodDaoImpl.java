/*
 * Maps EpgEvent objects to and from rows of the Vod SQLite table through Room. Writes go through
 * an insertion adapter whose bind step copies 24 event fields onto the positional placeholders of
 * an INSERT OR REPLACE statement. findById reads the same 24 columns back into a new EpgEvent.
 * Dates cross in both directions as timestamps through one shared Converters instance. insert and
 * deleteAll each run inside a database transaction that is committed only if the statement
 * completes; findById runs a single query outside a transaction.
 */
package app.vod;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import eu.obvano.data.model.EpgEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import java.util.Date;
import java.util.concurrent.Callable;

import common.Converters;

/**
 * Data access for the Vod table. Each operation runs through CoroutinesRoom and returns its result
 * through the given continuation.
 */
public final class VodDaoImpl extends VodDao {
    public final RoomDatabase database;

    /**
     * One instance serves both directions: dateToTimestamp when binding inserts and fromTimestamp
     * when reading rows.
     */
    public final Converters converters = new Converters();

    /**
     * Built once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Shared statement that deleteAll acquires and releases on each call.
     */
    public final VodDeleteAllQuery deleteAllQuery;

    public VodDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                EpgEvent value = (EpgEvent)entity;
                // Each nullable field binds SQL NULL when it is absent and its value otherwise.
                if (value.a == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.a);
                }

                if (value.b == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.b);
                }

                if (value.c == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.c);
                }

                if (value.d == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.d);
                }

                if (value.e == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.e);
                }

                // Bound with no null check, as are positions 10 and 19.
                statement.bindLong(6, (long)value.f);
                if (value.g == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.g);
                }

                if (value.h == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long)value.h);
                }

                if (value.i == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.i);
                }

                statement.bindLong(10, value.j);
                if (value.k == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.k);
                }

                if (value.l == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, (long)value.l);
                }

                if (value.m == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.m);
                }

                if (value.n == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, (long)value.n);
                }

                if (value.o == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, (long)value.o);
                }

                if (value.p == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, (long)value.p);
                }

                if (value.q == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.q);
                }

                if (value.r == null) {
                    statement.bindNull(18);
                } else {
                    // Widened to double because the statement has no float binding; findById reads
                    // it back with getFloat.
                    statement.bindDouble(18, (double)value.r);
                }

                // The flag is stored as 1 or 0; findById turns any nonzero value back into true.
                statement.bindLong(19, (long)(value.s ? 1 : 0));
                if (value.t == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.t);
                }

                if (value.u == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.u);
                }

                if (value.v == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long)value.v);
                }

                if (value.w == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.w);
                }

                // The date is stored as the converter's Long; if the converter returns null, the
                // column gets SQL NULL.
                Long timestamp = VodDaoImpl.this.converters.dateToTimestamp(value.x);
                if (timestamp == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, timestamp);
                }

            }

            @Override
            public final String createQuery() {
                // With OR REPLACE, a row that clashes on a unique or primary key replaces the
                // existing one instead of failing, so inserting the same event again overwrites
                // it.
                return "INSERT OR REPLACE INTO `Vod` (`actors`,`categoryId`,`categoryName`,`description`,`directors`,`duration`,`episode`,`follow`,`genres`,`id`,`image`,`imageHeight`,`imageWidescreen`,`imageWidescreenHeight`,`imageWidescreenWidth`,`imageWidth`,`imdbId`,`imdbRating`,`isLocked`,`name`,`origin`,`rating`,`released`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAllQuery = new VodDeleteAllQuery(database);
    }

    @Override
    public final Object findById(long id, Continuation<? super EpgEvent> continuation) {
        // acquire hands out a pooled query sized for one argument; it must be returned with
        // release, which the finally block below does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Vod WHERE id = ? LIMIT 1", 1);
        statement.bindLong(1, id);
        // false runs this read outside a transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() {
                EpgEvent result = null;
                Cursor cursor = VodDaoImpl.this.database.query(statement);
                try {
                    // Indexes are looked up by name, so the table's column order does not matter
                    // here. A missing column makes getColumnIndexOrThrow throw before any row is
                    // read.
                    int indexActors = CursorUtil.getColumnIndexOrThrow(cursor, "actors");
                    int indexCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int indexCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                    int indexDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int indexDirectors = CursorUtil.getColumnIndexOrThrow(cursor, "directors");
                    int indexDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int indexEpisode = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
                    int indexFollow = CursorUtil.getColumnIndexOrThrow(cursor, "follow");
                    int indexGenres = CursorUtil.getColumnIndexOrThrow(cursor, "genres");
                    int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int indexImageHeight = CursorUtil.getColumnIndexOrThrow(cursor, "imageHeight");
                    int indexImageWidescreen = CursorUtil.getColumnIndexOrThrow(cursor, "imageWidescreen");
                    int indexImageWidescreenHeight = CursorUtil.getColumnIndexOrThrow(cursor, "imageWidescreenHeight");
                    int indexImageWidescreenWidth = CursorUtil.getColumnIndexOrThrow(cursor, "imageWidescreenWidth");
                    int indexImageWidth = CursorUtil.getColumnIndexOrThrow(cursor, "imageWidth");
                    int indexImdbId = CursorUtil.getColumnIndexOrThrow(cursor, "imdbId");
                    int indexImdbRating = CursorUtil.getColumnIndexOrThrow(cursor, "imdbRating");
                    int indexIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                    int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
                    int indexRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int indexReleased = CursorUtil.getColumnIndexOrThrow(cursor, "released");
                    int indexTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    // LIMIT 1 allows at most one row; with no matching id moveToFirst returns
                    // false and result stays null.
                    if (cursor.moveToFirst()) {
                        String actors = cursor.isNull(indexActors) ? null : cursor.getString(indexActors);

                        Long categoryId = cursor.isNull(indexCategoryId) ? null : cursor.getLong(indexCategoryId);

                        String categoryName;
                        if (cursor.isNull(indexCategoryName)) {
                            categoryName = null;
                        } else {
                            categoryName = cursor.getString(indexCategoryName);
                        }

                        String description;
                        if (cursor.isNull(indexDescription)) {
                            description = null;
                        } else {
                            description = cursor.getString(indexDescription);
                        }

                        String directors;
                        if (cursor.isNull(indexDirectors)) {
                            directors = null;
                        } else {
                            directors = cursor.getString(indexDirectors);
                        }

                        // Read with no null check, like id and isLocked, matching the three
                        // columns bound without one on insert.
                        int duration = cursor.getInt(indexDuration);
                        String episode;
                        if (cursor.isNull(indexEpisode)) {
                            episode = null;
                        } else {
                            episode = cursor.getString(indexEpisode);
                        }

                        Integer follow;
                        if (cursor.isNull(indexFollow)) {
                            follow = null;
                        } else {
                            follow = cursor.getInt(indexFollow);
                        }

                        String genres;
                        if (cursor.isNull(indexGenres)) {
                            genres = null;
                        } else {
                            genres = cursor.getString(indexGenres);
                        }

                        long id = cursor.getLong(indexId);
                        String image;
                        if (cursor.isNull(indexImage)) {
                            image = null;
                        } else {
                            image = cursor.getString(indexImage);
                        }

                        Integer imageHeight;
                        if (cursor.isNull(indexImageHeight)) {
                            imageHeight = null;
                        } else {
                            imageHeight = cursor.getInt(indexImageHeight);
                        }

                        String imageWidescreen;
                        if (cursor.isNull(indexImageWidescreen)) {
                            imageWidescreen = null;
                        } else {
                            imageWidescreen = cursor.getString(indexImageWidescreen);
                        }

                        Integer imageWidescreenHeight;
                        if (cursor.isNull(indexImageWidescreenHeight)) {
                            imageWidescreenHeight = null;
                        } else {
                            imageWidescreenHeight = cursor.getInt(indexImageWidescreenHeight);
                        }

                        Integer imageWidescreenWidth;
                        if (cursor.isNull(indexImageWidescreenWidth)) {
                            imageWidescreenWidth = null;
                        } else {
                            imageWidescreenWidth = cursor.getInt(indexImageWidescreenWidth);
                        }

                        Integer imageWidth;
                        if (cursor.isNull(indexImageWidth)) {
                            imageWidth = null;
                        } else {
                            imageWidth = cursor.getInt(indexImageWidth);
                        }

                        String imdbId;
                        if (cursor.isNull(indexImdbId)) {
                            imdbId = null;
                        } else {
                            imdbId = cursor.getString(indexImdbId);
                        }

                        Float imdbRating;
                        if (cursor.isNull(indexImdbRating)) {
                            imdbRating = null;
                        } else {
                            imdbRating = cursor.getFloat(indexImdbRating);
                        }

                        // Any nonzero stored value reads as true.
                        boolean isLocked = cursor.getInt(indexIsLocked) != 0;
                        String name;
                        if (cursor.isNull(indexName)) {
                            name = null;
                        } else {
                            name = cursor.getString(indexName);
                        }

                        String origin;
                        if (cursor.isNull(indexOrigin)) {
                            origin = null;
                        } else {
                            origin = cursor.getString(indexOrigin);
                        }

                        Integer rating;
                        if (cursor.isNull(indexRating)) {
                            rating = null;
                        } else {
                            rating = cursor.getInt(indexRating);
                        }

                        String released;
                        if (cursor.isNull(indexReleased)) {
                            released = null;
                        } else {
                            released = cursor.getString(indexReleased);
                        }

                        Long timestamp;
                        if (cursor.isNull(indexTimestamp)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(indexTimestamp);
                        }

                        Date date;
                        // If the converter returns null for this row's timestamp, the read fails
                        // with IllegalStateException instead of returning an event.
                        if ((date = VodDaoImpl.this.converters.fromTimestamp(timestamp)) == null) {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }

                        // Arguments are passed in the same order the columns were read.
                        result = new EpgEvent(actors, categoryId, categoryName, description, directors, duration, episode, follow, genres, id, image, imageHeight, imageWidescreen, imageWidescreenHeight, imageWidescreenWidth, imageWidth, imdbId, imdbRating, isLocked, name, origin, rating, released, date);
                    }

                    return result;
                } finally {
                    // Runs even when mapping throws, so the cursor is closed and the pooled query
                    // goes back for reuse.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // true is CoroutinesRoom's inTransaction flag, marking this work as a write.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // Acquired before the transaction opens and released only after it ends, in the
                // finally block.
                SupportSQLiteStatement stmt = VodDaoImpl.this.deleteAllQuery.acquire();
                VodDaoImpl.this.database.beginTransaction();

                Object result;
                try {
                    // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the deletion back.
                    stmt.executeUpdateDelete();
                    VodDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    VodDaoImpl.this.database.endTransaction();
                    // Released last, so the next deleteAll can reuse the same statement.
                    VodDaoImpl.this.deleteAllQuery.release(stmt);
                }

                return result;
            }
        }, continuation);
    }

    @Override
    public final Object insert(final EpgEvent event, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                VodDaoImpl.this.database.beginTransaction();

                Object result;
                try {
                    // If the insert throws, the transaction ends without being marked successful,
                    // so nothing is written.
                    VodDaoImpl.this.insertionAdapter.insert(event);
                    VodDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    VodDaoImpl.this.database.endTransaction();
                }

                return result;
            }
        }, continuation);
    }
}

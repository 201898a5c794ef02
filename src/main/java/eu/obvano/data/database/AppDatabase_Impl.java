/*
 * Opens the SQLite file through the configured open-helper factory. A RoomOpenHelper delegate
 * creates the schema from VodMigrations.CREATE_TABLES, drops it table by table from
 * VodMigrations.TABLES, and checks the eight tables column by column against what the entities
 * expect. Callbacks registered on the builder are forwarded from the create, open and
 * destructive-migration hooks. The invalidation tracker watches the same eight tables that
 * clearAllTables empties, so a new table must be added to the schema check and to both lists. Each
 * DAO accessor builds its implementation on first use and then returns that same instance.
 */
package eu.obvano.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.database.AppDao;
import app.database.AppDao_Impl;
import app.database.DatabaseDao;
import app.database.DatabaseDao_Impl;
import app.database.EntryDao;
import app.database.EntryDao_Impl;
import app.database.ItemDao;
import app.database.ItemDao_Impl;
import app.database.RecordDao;
import app.database.RecordDao_Impl;
import app.database.TableDao;
import app.database.TableDao_Impl;
import app.vod.ChannelCategoryDao;
import app.vod.ChannelCategoryDao_Impl;
import app.vod.ChannelDao;
import app.vod.ChannelDao_Impl;
import app.vod.EventCache;
import app.vod.EventCache_Impl;
import app.vod.EventDao;
import app.vod.EventDao_Impl;
import app.vod.NotificationDao;
import app.vod.NotificationDao_Impl;
import app.vod.ProfileDao;
import app.vod.ProfileDao_Impl;
import app.vod.RatingDao;
import app.vod.RatingDao_Impl;
import app.vod.RecordingDao;
import app.vod.RecordingDao_Impl;
import app.vod.VodDao;
import app.vod.VodDaoImpl;
import app.vod.VodMigrations;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation of {@link AppDatabase} that Room.databaseBuilder looks up by name: the
 * schema of version 12 (the statements of app.vod.VodMigrations), its check after a migration, and
 * one lazily created instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // One cached instance per DAO, filled on the first call to its accessor. The fields are
    // volatile so a thread taking the unlocked fast path sees a fully built object that another
    // thread wrote under the lock.
    private volatile AppDao _appDao;

    private volatile TableDao _tableDao;

    private volatile DatabaseDao _databaseDao;

    private volatile ItemDao _itemDao;

    private volatile EntryDao _entryDao;

    private volatile RecordDao _recordDao;

    // Holds a VodDaoImpl, the one DAO here whose class does not carry the _Impl suffix.
    private volatile VodDao _vodDao;

    private volatile ChannelDao _channelDao;

    private volatile ChannelCategoryDao _channelCategoryDao;

    private volatile EventDao _eventDao;

    private volatile EventCache _eventCache;

    private volatile RatingDao _ratingDao;

    private volatile RecordingDao _recordingDao;

    private volatile ProfileDao _profileDao;

    private volatile NotificationDao _notificationDao;

    // RoomDatabase calls this during init with the builder's configuration. The returned helper
    // opens the file on first use, and the delegate's hooks then run as the stored version is
    // compared with 12.
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // 12 is the version this delegate describes, equal to AppDatabase's @Database version. The
        // same hash string follows as both identity hash and legacy hash, so a stored hash is
        // accepted only when it equals that one value.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
            // Called for a new, empty file, before the builder callbacks' onCreate.
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs the statements in array order, so a statement that depends on an earlier
                // one must stay after it.
                for (String _sql : VodMigrations.CREATE_TABLES) {
                    db.execSQL(_sql);
                }
                // Room's bookkeeping table is created after the app tables; it holds the identity
                // hash that later opens compare with the hash given to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under that fixed id, so running
                // createAllTables again overwrites the stored hash instead of adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e137d05dbbc0584cf91a8644c80c41e')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Backticks let any table name be dropped even if it is an SQL keyword. A table
                // created by CREATE_TABLES but missing from TABLES would survive a destructive
                // migration, so both arrays must list the same tables.
                for (String _table : VodMigrations.TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
                }
                // mCallbacks holds the builder's callbacks and is null when none were added. It is
                // read once into a local so the null check and the loop see the same list.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Each callback learns that the data was discarded only after every table
                        // is gone. RoomOpenHelper reaches this hook when destructive fallback is
                        // allowed and no migration covers the version change.
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs after the tables exist on a brand-new file, so builder callbacks can seed
                // data into the finished schema.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Keeps this connection as the database that all DAO queries go through. It is set
                // first because the tracker and the callbacks below use it.
                mDatabase = db;
                // Sets up change tracking on this connection for the tables listed in
                // createInvalidationTracker, before any onOpen callback can run a query.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Builder callbacks run last on every open, with tracking already in
                        // place.
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes any full-text-search content-sync triggers before the migration
                // statements run. The shadow-table map in createInvalidationTracker is empty, so
                // these entities declare no such tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing is rebuilt after migrating, since this schema has no views or full-text
            // tables.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Compares each of the eight tables, in the entities' order, with what the file
            // actually contains. RoomOpenHelper treats an invalid result as a migration that left
            // the schema wrong and stops with an error that carries the message built here.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each TableInfo.Column takes the name, declared type, whether the column is NOT
                // NULL, its position in the primary key (0 for none, 1 for the first key column),
                // a default value (none here) and where the description came from. The map
                // capacity, 24, equals Vod's column count.
                final HashMap<String, TableInfo.Column> _columnsVod = new HashMap<String, TableInfo.Column>(24);
                _columnsVod.put("actors", new TableInfo.Column("actors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("directors", new TableInfo.Column("directors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // duration, isLocked and timestamp are the only NOT NULL columns besides id, so
                // every other Vod column accepts null.
                _columnsVod.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("follow", new TableInfo.Column("follow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("genres", new TableInfo.Column("genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // id alone forms Vod's primary key: it has position 1, and every other column has
                // position 0.
                _columnsVod.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("imageWidescreen", new TableInfo.Column("imageWidescreen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("imageWidescreenHeight", new TableInfo.Column("imageWidescreenHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("imageWidescreenWidth", new TableInfo.Column("imageWidescreenWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("imdbId", new TableInfo.Column("imdbId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("imdbRating", new TableInfo.Column("imdbRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("released", new TableInfo.Column("released", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVod.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty sets declare that Vod has no foreign keys and no indices. The equality
                // check below includes them, so an index added by a migration but not declared
                // here fails validation.
                final HashSet<TableInfo.ForeignKey> _foreignKeysVod = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVod = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVod = new TableInfo("Vod", _columnsVod, _foreignKeysVod, _indicesVod);
                // Reads the table's actual columns, foreign keys and indices from the open file. A
                // missing table yields an empty description, which differs from the expected one.
                final TableInfo _existingVod = TableInfo.read(db, "Vod");
                // TableInfo equality compares column names, type affinity, nullability and
                // primary-key position. The first table that differs ends validation, so later
                // tables go unchecked and the message names only that one.
                if (!_infoVod.equals(_existingVod)) {
                  // The message gives the table name and, in brackets, the entity class stored in
                  // it; here the table Vod holds eu.obvano.data.model.EpgEvent.
                  return new RoomOpenHelper.ValidationResult(false, "Vod(eu.obvano.data.model.EpgEvent).\n"
                          + " Expected:\n" + _infoVod + "\n"
                          + " Found:\n" + _existingVod);
                }
                // Channel has 18 columns keyed by id. name, number, categoryIds, channelType,
                // isFavorite, locked, position, archiveDays, broadcastOnly and multicastOnly are
                // NOT NULL, and the other seven accept null.
                final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(18);
                _columnsChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("ageRating", new TableInfo.Column("ageRating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("archiveDays", new TableInfo.Column("archiveDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // group is an SQL keyword, so hand-written queries must quote this column name.
                _columnsChannel.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("broadcastOnly", new TableInfo.Column("broadcastOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("multicastOnly", new TableInfo.Column("multicastOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                final TableInfo _existingChannel = TableInfo.read(db, "Channel");
                if (!_infoChannel.equals(_existingChannel)) {
                  return new RoomOpenHelper.ValidationResult(false, "Channel(eu.obvano.data.model.Channel).\n"
                          + " Expected:\n" + _infoChannel + "\n"
                          + " Found:\n" + _existingChannel);
                }
                // Category2 has five columns keyed by id, and only image accepts null.
                final HashMap<String, TableInfo.Column> _columnsCategory2 = new HashMap<String, TableInfo.Column>(5);
                _columnsCategory2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // order is an SQL keyword and must be quoted in hand-written queries.
                _columnsCategory2.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory2.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory2.put("channelIds", new TableInfo.Column("channelIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory2 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory2 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory2 = new TableInfo("Category2", _columnsCategory2, _foreignKeysCategory2, _indicesCategory2);
                final TableInfo _existingCategory2 = TableInfo.read(db, "Category2");
                if (!_infoCategory2.equals(_existingCategory2)) {
                  return new RoomOpenHelper.ValidationResult(false, "Category2(app.model.Category2).\n"
                          + " Expected:\n" + _infoCategory2 + "\n"
                          + " Found:\n" + _existingCategory2);
                }
                // Event has 13 columns; id, channelId, start and end are NOT NULL, and the rest
                // accept null.
                final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(13);
                _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // end is an SQL keyword and must be quoted in hand-written queries.
                _columnsEvent.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("seriesTitle", new TableInfo.Column("seriesTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("credits", new TableInfo.Column("credits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("score", new TableInfo.Column("score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
                final TableInfo _existingEvent = TableInfo.read(db, "Event");
                if (!_infoEvent.equals(_existingEvent)) {
                  return new RoomOpenHelper.ValidationResult(false, "Event(eu.obvano.data.model.Event).\n"
                          + " Expected:\n" + _infoEvent + "\n"
                          + " Found:\n" + _existingEvent);
                }
                // EventEntity has six columns; besides its key, only fetchedAt accepts null.
                final HashMap<String, TableInfo.Column> _columnsEventEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsEventEntity.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventEntity.put("startAt", new TableInfo.Column("startAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // id has primary-key position 1 but notNull false; it is the one key column in
                // this schema declared without NOT NULL, and the existing table must match that or
                // validation fails.
                _columnsEventEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventEntity.put("endAt", new TableInfo.Column("endAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventEntity.put("windowHours", new TableInfo.Column("windowHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventEntity.put("fetchedAt", new TableInfo.Column("fetchedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEventEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEventEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEventEntity = new TableInfo("EventEntity", _columnsEventEntity, _foreignKeysEventEntity, _indicesEventEntity);
                final TableInfo _existingEventEntity = TableInfo.read(db, "EventEntity");
                if (!_infoEventEntity.equals(_existingEventEntity)) {
                  return new RoomOpenHelper.ValidationResult(false, "EventEntity(app.model.EventEntity).\n"
                          + " Expected:\n" + _infoEventEntity + "\n"
                          + " Found:\n" + _existingEventEntity);
                }
                // Rating is keyed by the integer column age rather than by an id, so at most one
                // row exists per age value; label and logo may be null.
                final HashMap<String, TableInfo.Column> _columnsRating = new HashMap<String, TableInfo.Column>(3);
                _columnsRating.put("age", new TableInfo.Column("age", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRating.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRating.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRating = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRating = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRating = new TableInfo("Rating", _columnsRating, _foreignKeysRating, _indicesRating);
                final TableInfo _existingRating = TableInfo.read(db, "Rating");
                if (!_infoRating.equals(_existingRating)) {
                  return new RoomOpenHelper.ValidationResult(false, "Rating(eu.obvano.data.model.Rating).\n"
                          + " Expected:\n" + _infoRating + "\n"
                          + " Found:\n" + _existingRating);
                }
                // Recording has 30 columns keyed by id. id, epgEventId, channelId, start, end,
                // isRecorded and cachedAt are NOT NULL, and every other column accepts null.
                final HashMap<String, TableInfo.Column> _columnsRecording = new HashMap<String, TableInfo.Column>(30);
                _columnsRecording.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("epgEventId", new TableInfo.Column("epgEventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // end is an SQL keyword here too and must be quoted in hand-written queries.
                _columnsRecording.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("episode", new TableInfo.Column("episode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("runtime", new TableInfo.Column("runtime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("ratingId", new TableInfo.Column("ratingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("seasons", new TableInfo.Column("seasons", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("score", new TableInfo.Column("score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("isRecorded", new TableInfo.Column("isRecorded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("hd", new TableInfo.Column("hd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("trailerUrl", new TableInfo.Column("trailerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("cachedAt", new TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecording.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecording = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecording = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecording = new TableInfo("Recording", _columnsRecording, _foreignKeysRecording, _indicesRecording);
                final TableInfo _existingRecording = TableInfo.read(db, "Recording");
                if (!_infoRecording.equals(_existingRecording)) {
                  return new RoomOpenHelper.ValidationResult(false, "Recording(eu.obvano.data.model.Recording).\n"
                          + " Expected:\n" + _infoRecording + "\n"
                          + " Found:\n" + _existingRecording);
                }
                // Notification has 25 columns keyed by id. The NOT NULL ones are id, type,
                // dismissable, isSystem, subtitleArgs, messageArgs, titleArgs, date, pinned, seen
                // and isSynced.
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(25);
                _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // key is an SQL keyword, so quote it in hand-written queries.
                _columnsNotification.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("dismissable", new TableInfo.Column("dismissable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("subtitleResName", new TableInfo.Column("subtitleResName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The three Args columns are NOT NULL while their plain and ResName companions
                // accept null, so a row written without an Args value is rejected by the
                // constraint.
                _columnsNotification.put("subtitleArgs", new TableInfo.Column("subtitleArgs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("messageResName", new TableInfo.Column("messageResName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("messageArgs", new TableInfo.Column("messageArgs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("titleResName", new TableInfo.Column("titleResName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("titleArgs", new TableInfo.Column("titleArgs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("channelsId", new TableInfo.Column("channelsId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // customer_id is the one snake_case column in the schema, and queries must use
                // this exact name.
                _columnsNotification.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("localStatus", new TableInfo.Column("localStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final TableInfo _existingNotification = TableInfo.read(db, "Notification");
                if (!_infoNotification.equals(_existingNotification)) {
                  return new RoomOpenHelper.ValidationResult(false, "Notification(app.model.Notification).\n"
                          + " Expected:\n" + _infoNotification + "\n"
                          + " Found:\n" + _existingNotification);
                }
                // Reached only when all eight tables matched; a valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7e137d05dbbc0584cf91a8644c80c41e", "7e137d05dbbc0584cf91a8644c80c41e");
        // config.name picks the database file, and a null name gives an in-memory database. The
        // helper invokes the callback built above on create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the builder, so the SQLite implementation underneath can be
        // swapped without touching this class.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Lists the tables whose writes notify observers such as reactive queries. A table absent from
    // this list cannot be observed.
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // These maps are empty because no full-text shadow tables or views refer to these tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names must match the schema exactly, including Vod for the EpgEvent entity, and
        // follow the same order as the entities.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Vod", "Channel", "Category2", "Event", "EventEntity", "Rating", "Recording", "Notification");
    }

    // Deletes every row of the eight tables but keeps their definitions and room_master_table, so
    // the next open needs no re-creation.
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // deletes and VACUUM below can take long.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any statement throws, setTransactionSuccessful
            // is skipped and endTransaction rolls them all back, so no table is left half cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Vod`");
            _db.execSQL("DELETE FROM `Channel`");
            _db.execSQL("DELETE FROM `Category2`");
            _db.execSQL("DELETE FROM `Event`");
            _db.execSQL("DELETE FROM `EventEntity`");
            _db.execSQL("DELETE FROM `Rating`");
            _db.execSQL("DELETE FROM `Recording`");
            _db.execSQL("DELETE FROM `Notification`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded, committing or rolling back before the
            // checkpoint and VACUUM.
            super.endTransaction();
            // A FULL checkpoint moves the write-ahead log into the main file. The cursor is closed
            // at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When the caller still holds an outer
            // transaction, the nested endTransaction leaves it open and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each DAO interface to the converter classes its implementation needs. Room uses the map
    // to check that converters supplied at build time cover them.
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TableDao.class, TableDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DatabaseDao.class, DatabaseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ItemDao.class, ItemDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EntryDao.class, EntryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
        // VodDao, implemented by VodDaoImpl, is listed with no required converters.
        _typeConvertersMap.put(VodDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChannelCategoryDao.class, ChannelCategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EventCache.class, EventCache_Impl.getRequiredConverters());
        _typeConvertersMap.put(RatingDao.class, RatingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecordingDao.class, RecordingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // No automatic-migration specs exist, which matches the empty list below.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // No automatic migrations exist, so each version step up to 12 needs a Migration given to the
    // builder. An upgrade with no path fails unless destructive fallback is enabled, in which case
    // dropAllTables runs.
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // Double-checked lazy creation: once the field is set, the unlocked read returns the cached
    // AppDao_Impl. Otherwise the lock on this database is taken and the field is checked again.
    // For example, threads A and B both read null, A enters the lock and creates the DAO, then B
    // enters, finds the field set and returns A's object.
    @Override
    public AppDao primaryDao() {
        if (_appDao != null) {
            return _appDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // after the unlocked read.
                if(_appDao == null) {
                    _appDao = new AppDao_Impl(this);
                }
                return _appDao;
            }
        }
    }

    // The same lazy single instance as primaryDao, here a TableDao_Impl under the name
    // secondaryDao. Every accessor locks the same monitor, so first-time creation of different
    // DAOs happens one at a time.
    @Override
    public TableDao secondaryDao() {
        if (_tableDao != null) {
            return _tableDao;
        } else {
            synchronized(this) {
                if(_tableDao == null) {
                    _tableDao = new TableDao_Impl(this);
                }
                return _tableDao;
            }
        }
    }

    // tertiaryDao returns a DatabaseDao_Impl, created once under the shared lock.
    @Override
    public DatabaseDao tertiaryDao() {
        if (_databaseDao != null) {
            return _databaseDao;
        } else {
            synchronized(this) {
                if(_databaseDao == null) {
                    _databaseDao = new DatabaseDao_Impl(this);
                }
                return _databaseDao;
            }
        }
    }

    // Creates one ItemDao_Impl bound to this database and reuses it on every later call.
    @Override
    public ItemDao itemDao() {
        if (_itemDao != null) {
            return _itemDao;
        } else {
            synchronized(this) {
                if(_itemDao == null) {
                    _itemDao = new ItemDao_Impl(this);
                }
                return _itemDao;
            }
        }
    }

    // Creates one EntryDao_Impl bound to this database and reuses it on every later call.
    @Override
    public EntryDao entryDao() {
        if (_entryDao != null) {
            return _entryDao;
        } else {
            synchronized(this) {
                if(_entryDao == null) {
                    _entryDao = new EntryDao_Impl(this);
                }
                return _entryDao;
            }
        }
    }

    // Creates one RecordDao_Impl bound to this database and reuses it on every later call.
    @Override
    public RecordDao recordDao() {
        if (_recordDao != null) {
            return _recordDao;
        } else {
            synchronized(this) {
                if(_recordDao == null) {
                    _recordDao = new RecordDao_Impl(this);
                }
                return _recordDao;
            }
        }
    }

    // Builds a VodDaoImpl with this database once, and later calls get the cached object.
    @Override
    public VodDao vodDao() {
        if (_vodDao != null) {
            return _vodDao;
        } else {
            synchronized(this) {
                if(_vodDao == null) {
                    _vodDao = new VodDaoImpl(this);
                }
                return _vodDao;
            }
        }
    }

    // Creates one ChannelDao_Impl on first use, with the unlocked read serving every later call.
    @Override
    public ChannelDao channelDao() {
        if (_channelDao != null) {
            return _channelDao;
        } else {
            synchronized(this) {
                if(_channelDao == null) {
                    _channelDao = new ChannelDao_Impl(this);
                }
                return _channelDao;
            }
        }
    }

    // Creates one ChannelCategoryDao_Impl on first use, with the unlocked read serving every later
    // call.
    @Override
    public ChannelCategoryDao channelCategoryDao() {
        if (_channelCategoryDao != null) {
            return _channelCategoryDao;
        } else {
            synchronized(this) {
                if(_channelCategoryDao == null) {
                    _channelCategoryDao = new ChannelCategoryDao_Impl(this);
                }
                return _channelCategoryDao;
            }
        }
    }

    // Creates one EventDao_Impl on first use; concurrent first calls still end with a single
    // instance.
    @Override
    public EventDao eventDao() {
        if (_eventDao != null) {
            return _eventDao;
        } else {
            synchronized(this) {
                if(_eventDao == null) {
                    _eventDao = new EventDao_Impl(this);
                }
                return _eventDao;
            }
        }
    }

    // Creates one EventCache_Impl on first use; concurrent first calls still end with a single
    // instance.
    @Override
    public EventCache eventCache() {
        if (_eventCache != null) {
            return _eventCache;
        } else {
            synchronized(this) {
                if(_eventCache == null) {
                    _eventCache = new EventCache_Impl(this);
                }
                return _eventCache;
            }
        }
    }

    // Creates one RatingDao_Impl lazily under the database's monitor.
    @Override
    public RatingDao ratingDao() {
        if (_ratingDao != null) {
            return _ratingDao;
        } else {
            synchronized(this) {
                if(_ratingDao == null) {
                    _ratingDao = new RatingDao_Impl(this);
                }
                return _ratingDao;
            }
        }
    }

    // Creates one RecordingDao_Impl lazily under the database's monitor.
    @Override
    public RecordingDao recordingDao() {
        if (_recordingDao != null) {
            return _recordingDao;
        } else {
            synchronized(this) {
                if(_recordingDao == null) {
                    _recordingDao = new RecordingDao_Impl(this);
                }
                return _recordingDao;
            }
        }
    }

    // Creates one ProfileDao_Impl lazily and caches it in the volatile field.
    @Override
    public ProfileDao profileDao() {
        if (_profileDao != null) {
            return _profileDao;
        } else {
            synchronized(this) {
                if(_profileDao == null) {
                    _profileDao = new ProfileDao_Impl(this);
                }
                return _profileDao;
            }
        }
    }

    // Creates one NotificationDao_Impl lazily and caches it in the volatile field.
    @Override
    public NotificationDao notificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized(this) {
                if(_notificationDao == null) {
                    _notificationDao = new NotificationDao_Impl(this);
                }
                return _notificationDao;
            }
        }
    }
}

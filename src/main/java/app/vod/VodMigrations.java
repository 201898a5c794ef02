/*
 * Turns every schema step from version 1 to 12 into the same destructive step: drop all eight
 * tables by name, then run their CREATE statements, so afterwards the file holds the current
 * schema with no rows. TABLES and CREATE_TABLES are parallel arrays, and within this file only
 * recreateTables reads them; RecreateTables.migrate calls it for each step. When Room is given
 * every step, a version-3 file runs nine steps in order, each repeating the same work. The CREATE
 * statements must match the schema Room expects for version 12, or Room's check after migrating
 * fails.
 */
package app.vod;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema of AppDatabase and the steps that bring an older database file up to version 12.
 * The tables hold data fetched from the servers (fetched again on the next read) and the received
 * notifications, so each step simply re-creates the tables, empty, in the current schema.
 */
public final class VodMigrations {

    /** The tables of AppDatabase, in the order of {@link #CREATE_TABLES}. */
    public static final String[] TABLES = {"Vod", "Channel", "Category2", "Event", "EventEntity", "Rating", "Recording", "Notification"};

    /** The CREATE TABLE statement of each table of {@link #TABLES}. */
    public static final String[] CREATE_TABLES = {
        "CREATE TABLE IF NOT EXISTS `Vod` (`actors` TEXT, `categoryId` INTEGER, `categoryName` TEXT, `description` TEXT, `directors` TEXT, `duration` INTEGER NOT NULL, `episode` TEXT, `follow` INTEGER, `genres` TEXT, `id` INTEGER NOT NULL, `image` TEXT, `imageHeight` INTEGER, `imageWidescreen` TEXT, `imageWidescreenHeight` INTEGER, `imageWidescreenWidth` INTEGER, `imageWidth` INTEGER, `imdbId` TEXT, `imdbRating` REAL, `isLocked` INTEGER NOT NULL, `name` TEXT, `origin` TEXT, `rating` INTEGER, `released` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `Channel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `logoUrl` TEXT, `categoryIds` TEXT NOT NULL, `description` TEXT, `isFavorite` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `channelType` TEXT NOT NULL, `position` INTEGER NOT NULL, `language` TEXT, `ageRating` INTEGER, `archiveDays` INTEGER NOT NULL, `provider` TEXT, `thumbnailUrl` TEXT, `group` TEXT, `broadcastOnly` INTEGER NOT NULL, `multicastOnly` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `Category2` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `image` TEXT, `channelIds` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `genre` TEXT, `episode` TEXT, `age` INTEGER, `seriesId` INTEGER, `seriesTitle` TEXT, `credits` TEXT, `score` REAL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `EventEntity` (`channelId` INTEGER NOT NULL, `startAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `endAt` INTEGER NOT NULL, `windowHours` INTEGER NOT NULL, `fetchedAt` INTEGER)",
        "CREATE TABLE IF NOT EXISTS `Rating` (`age` INTEGER NOT NULL, `label` TEXT, `logo` TEXT, PRIMARY KEY(`age`))",
        "CREATE TABLE IF NOT EXISTS `Recording` (`id` INTEGER NOT NULL, `epgEventId` INTEGER NOT NULL, `title` TEXT, `channelId` INTEGER NOT NULL, `subtitle` TEXT, `description` TEXT, `start` INTEGER NOT NULL, `imageUrl` TEXT, `duration` INTEGER, `end` INTEGER NOT NULL, `episode` INTEGER, `season` INTEGER, `runtime` INTEGER, `genre` TEXT, `year` INTEGER, `country` TEXT, `rating` INTEGER, `ratingId` INTEGER, `seasons` INTEGER, `language` TEXT, `score` REAL, `isRecorded` INTEGER NOT NULL, `hd` INTEGER, `format` TEXT, `quality` TEXT, `mediaUrl` TEXT, `expiresAt` INTEGER, `trailerUrl` TEXT, `cachedAt` INTEGER NOT NULL, `previewUrl` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `key` TEXT, `imageUrl` TEXT, `dismissable` INTEGER NOT NULL, `isSystem` INTEGER NOT NULL, `subtitle` TEXT, `subtitleResName` TEXT, `subtitleArgs` TEXT NOT NULL, `date` INTEGER NOT NULL, `message` TEXT, `messageResName` TEXT, `messageArgs` TEXT NOT NULL, `title` TEXT, `titleResName` TEXT, `titleArgs` TEXT NOT NULL, `actionUrl` TEXT, `channelsId` INTEGER, `customer_id` INTEGER, `duration` INTEGER, `time` INTEGER, `pinned` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `localStatus` INTEGER)",
    };

    /**
     * Each step is a separate instance carrying its own version pair, which Room uses to match it
     * to a file's version; all of them share one body.
     */
    public static final Migration MIGRATION_1_2 = new RecreateTables(1, 2);
    public static final Migration MIGRATION_2_3 = new RecreateTables(2, 3);
    public static final Migration MIGRATION_3_4 = new RecreateTables(3, 4);
    public static final Migration MIGRATION_4_5 = new RecreateTables(4, 5);
    public static final Migration MIGRATION_5_6 = new RecreateTables(5, 6);
    public static final Migration MIGRATION_6_7 = new RecreateTables(6, 7);
    public static final Migration MIGRATION_7_8 = new RecreateTables(7, 8);
    public static final Migration MIGRATION_8_9 = new RecreateTables(8, 9);
    public static final Migration MIGRATION_9_10 = new RecreateTables(9, 10);
    public static final Migration MIGRATION_10_11 = new RecreateTables(10, 11);
    public static final Migration MIGRATION_11_12 = new RecreateTables(11, 12);

    /**
     * Only static members, so the class is never instantiated.
     */
    private VodMigrations() {
    }

    /** Drops the tables of AppDatabase and creates them empty in the current schema. */
    public static void recreateTables(@NonNull SupportSQLiteDatabase db) {
        // All drops run before any create. IF EXISTS makes a table that an older file lacks no
        // error, so each CREATE then starts from nothing.
        for (String table : TABLES) {
            // Only the names in TABLES are dropped; other tables in the file are left as they are.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // The statements run in array order; none of them declares a reference to another table,
        // so the order among tables does not matter.
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    /** One step from startVersion to endVersion: the tables are re-created empty. */
    static final class RecreateTables extends Migration {
        /**
         * Room reads the two versions stored by Migration to pick this step, so one class serves
         * every pair.
         */
        RecreateTables(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // Whatever the start version, the result is the same set of empty version-12 tables.
            recreateTables(db);
        }
    }
}

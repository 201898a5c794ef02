/*
 * Declares the eight entity classes of the schema at version 12, with common.Converters applied to
 * them and their DAOs, and one accessor per DAO. EpgEvent rows are stored in the table named Vod,
 * as the schema check in AppDatabase_Impl shows. Any change to an entity needs a higher version, a
 * matching migration and the same columns in that check.
 */
package eu.obvano.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.database.AppDao;
import app.database.DatabaseDao;
import app.database.EntryDao;
import app.database.ItemDao;
import app.database.RecordDao;
import app.database.TableDao;
import app.model.Category2;
import app.model.EventEntity;
import app.model.Notification;
import app.vod.ChannelCategoryDao;
import app.vod.ChannelDao;
import app.vod.EventCache;
import app.vod.EventDao;
import app.vod.NotificationDao;
import app.vod.ProfileDao;
import app.vod.RatingDao;
import app.vod.RecordingDao;
import app.vod.VodDao;
import common.Converters;
import eu.obvano.data.model.Channel;
import eu.obvano.data.model.EpgEvent;
import eu.obvano.data.model.Event;
import eu.obvano.data.model.Rating;
import eu.obvano.data.model.Recording;

/**
 * The app's Room database, the file "database" (built in app.di.DatabaseDefinition with the steps
 * of app.vod.VodMigrations). Its implementation is {@link AppDatabase_Impl}.
 */
@Database(entities = {EpgEvent.class, Channel.class, Category2.class, Event.class, EventEntity.class, Rating.class, Recording.class, Notification.class}, version = 12, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    // Accessor names do not follow the DAO types: primaryDao returns AppDao, secondaryDao returns
    // TableDao and tertiaryDao returns DatabaseDao, each as one shared instance per database.
    public abstract AppDao primaryDao();

    public abstract TableDao secondaryDao();

    public abstract DatabaseDao tertiaryDao();

    public abstract ItemDao itemDao();

    public abstract EntryDao entryDao();

    public abstract RecordDao recordDao();

    // Backed by VodDaoImpl, which takes the database in its constructor.
    public abstract VodDao vodDao();

    public abstract ChannelDao channelDao();

    public abstract ChannelCategoryDao channelCategoryDao();

    public abstract EventDao eventDao();

    public abstract EventCache eventCache();

    public abstract RatingDao ratingDao();

    public abstract RecordingDao recordingDao();

    public abstract ProfileDao profileDao();

    public abstract NotificationDao notificationDao();
}

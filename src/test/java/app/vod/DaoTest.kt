/*
 * Checks the Room DAOs and caches of AppDatabase on Robolectric's SQLite, with a file-backed
 * database that is closed after each test. Values go in through one DAO method and are read back
 * through another, so the queries are checked together with the stored columns. The last test
 * writes a version 11 file by hand and opens it through MIGRATION_11_12.
 */
package app.vod

import android.content.Context
import androidx.room.Room
import app.model.Category2
import app.model.ChannelType
import app.model.EventEntity
import app.model.Notification
import eu.obvano.data.database.AppDatabase
import eu.obvano.data.model.Channel
import eu.obvano.data.model.EpgEvent
import eu.obvano.data.model.Event
import eu.obvano.data.model.Rating
import eu.obvano.data.model.Recording
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The DAOs of the Room database "database" on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaoTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "database").build()

    /**
     * Every channel is in categories 1 and 2. broadcast sets broadcastOnly, which
     * findByFlags(false, false) leaves out, so of channels 1 and 2 only 1 comes back.
     */
    private fun channel(id: Long, number: String, broadcast: Boolean = false) = Channel(id, "n$id", number, null, listOf(1L, 2L), null,
        false, false, ChannelType.Radio, id.toInt(), null, 3, 7, null, null, "grp", broadcastOnly = broadcast)

    @After
    fun close() = db.close()

    @Test
    fun channelsAreReplacedFoundAndMarkedFavourite() = runBlocking {
        val dao = db.channelDao()
        dao.replaceAll(listOf(channel(1, "1"), channel(2, "2", broadcast = true)))
        assertEquals(listOf(1L), dao.findByFlags(false, false).map { it.id })
        // findByNumber takes an Int and matches the string number given to channel().
        assertEquals(2L, dao.findByNumber(2)!!.id)
        dao.setFavorite(1, true)
        val one = dao.findById(1)!!
        assertTrue(one.isFavorite)
        // a favourite stands in the favourites category too, and leaves it when unmarked
        assertEquals(listOf(1L, 2L, 4294967294L), one.categoryIds)
        dao.setFavorite(1, false)
        assertEquals(listOf(1L, 2L), dao.findById(1)!!.categoryIds)
        // replaceAll also drops rows missing from the new list, so channel 1 is gone afterwards.
        dao.replaceAll(listOf(channel(3, "3")))
        assertNull(dao.findById(1))
    }

    @Test
    fun categoriesRatingsRecordingsAndVods() = runBlocking {
        db.channelCategoryDao().insertAll(listOf(Category2(1, "a", 2, null, listOf(5L)), Category2(2, "b", 1, "i", emptyList())))
        // Category 2, with 1 as its third argument, comes before category 1, which has 2, so
        // getAll is in neither id nor insert order.
        assertEquals(listOf(2L, 1L), db.channelCategoryDao().getAll().map { it.id })
        db.ratingDao().insert(Rating(12, "12+"))
        assertEquals("12+", db.ratingDao().findByAge(12)!!.label)
        // An age without a rating gives null, not the nearest rating.
        assertNull(db.ratingDao().findByAge(3))
        val now = Date()
        val recording = Recording(5, 77, "t", 1, null, null, now, null, 10L, now, null, null, null, null, null, null, null, null, null,
            null, 1.5f, true, true, null, null, null, null, null, now, null)
        db.recordingDao().insert(recording)
        // The lookup is by 77, the event id, not by the recording id 5; deleteById takes the same
        // 77.
        assertEquals(recording, db.recordingDao().findWithEventId(77))
        db.recordingDao().deleteById(77)
        assertNull(db.recordingDao().findWithEventId(77))
        val vod = EpgEvent(null, 3L, null, null, null, 90, null, null, null, 42, null, null, null, null, null, null, null, 7.5f, true, "vod", null, null, null, now)
        db.vodDao().insert(vod)
        assertEquals("vod", db.vodDao().getById(42)!!.name)
        db.vodDao().clear()
        assertNull(db.vodDao().getById(42))
    }

    @Test
    fun eventsAreCachedPerChannelAndDeletedByAge() = runBlocking {
        val t0 = Date(1_000_000L); val t1 = Date(2_000_000L)
        assertNull(db.eventDao().findFetchDate(1, t0, t1))
        db.eventDao().insert(listOf(EventEntity(1, t0, null, t1)))
        assertNotNull(db.eventDao().findFetchDate(1, t0, t1))
        val cache = db.eventCache()
        cache.replace(listOf(Event(100, 1, Date(1000), Date(2000), "a"), Event(101, 1, Date(2000), Date(3000), "b")), 1L, emptyList(), Date(0), Date(5000))
        cache.replaceEvents(listOf(Event(200, 2, Date(1500), Date(2500))), listOf(2L), Date(0), Date(5000))
        // Channel 1 has event 100 from 1000 to 2000 ms and event 101 from 2000 to 3000 ms; channel
        // 2 has event 200 from 1500 to 2500 ms. At 1600 ms only 100 and 200 are on air.
        assertEquals(setOf(100L, 200L), cache.findByChannelIdsAtDate(listOf(1L, 2L), Date(1600)).map { it.id }.toSet())
        cache.deleteBefore(Date(2600))
        // deleteBefore(2600) took the events that ended before it, 100 at 2000 and 200 at 2500;
        // event 101 ends at 3000 and stays.
        assertEquals(listOf(101L), cache.findBetween(1, Date(0), Date(5000)).map { it.id })
    }

    @Test
    fun notificationStoreMergesSystemNotificationsAndKeepsLocalOnes() = runBlocking {
        val store: ListSyncRepository = db.notificationDao()
        store.saveItem(Notification(title = "push", date = Date(5000)))
        store.merge(listOf(Notification(id = 901, isSystem = true, key = "k2", date = Date(8000))))
        // merge adds the system notification without removing the local one saved before it, so
        // two remain.
        assertEquals(2, store.loadLocal().size)
        assertEquals(2, store.observeAll().first().size)
        // Deleting before 5500 ms takes the local notification dated 5000 and keeps the system one
        // dated 8000.
        store.deleteBefore(Date(5500))
        assertEquals(listOf(901L), store.loadLocal().map { it.id })
        store.clearAll()
        assertTrue(store.loadLocal().isEmpty())
    }

    @Test
    fun versionElevenFileIsMigratedToTwelve() = runBlocking {
        // Builds a bare version 11 file named "old" that holds only a Vod table, as the starting
        // point for the migration.
        val helper = object : android.database.sqlite.SQLiteOpenHelper(context, "old", null, 11) {
            override fun onCreate(d: android.database.sqlite.SQLiteDatabase) = d.execSQL("CREATE TABLE Vod (id INTEGER PRIMARY KEY, name TEXT)")
            override fun onUpgrade(d: android.database.sqlite.SQLiteDatabase, o: Int, n: Int) {}
        }
        helper.writableDatabase.close(); helper.close()
        // Room opens the file at the first DAO call below, runs the migration and checks the
        // schema, so any failure throws from that call.
        val old = Room.databaseBuilder(context, AppDatabase::class.java, "old").addMigrations(VodMigrations.MIGRATION_11_12).build()
        old.ratingDao().insert(Rating(1, "x"))
        assertEquals("x", old.ratingDao().findByAge(1)!!.label)
        old.close()
    }
}

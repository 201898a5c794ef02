package eu.obvano.tv

import android.content.SharedPreferences
import android.media.tv.TvContract
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.account.ExpiringIdTracker
import app.model.Notification
import app.repository.NotificationRepository
import app.repository.RecommendationRepository
import com.google.firebase.messaging.RemoteMessage
import eu.obvano.data.utils.ClearCacheWorker
import eu.obvano.tv.utils.FcmService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Date
import java.util.UUID

/** The background workers, enqueued where the app enqueues them and run by WorkManager's test driver. */
class WorkersTest : StandInTest() {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var appsWorkManager: WorkManagerImpl

    /** The test's WorkManager takes the place of the app's own, until the test ends (it outlives the test's app). */
    @Before
    fun testWorkManager() {
        // Taken before the test WorkManager replaces the process-wide instance, which would
        // otherwise stay in place for later tests.
        appsWorkManager = WorkManagerImpl.getInstance(app)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun appsWorkManager() = WorkManagerImpl.setDelegate(appsWorkManager)

    /** The app's unique work [name], run once as if its delay and its constraints were met; its state then. */
    private fun run(name: String): WorkInfo {
        // single() throws when the app has not enqueued the work, or when the unique name holds
        // more than one work.
        val id: UUID = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single().id
        // The driver runs the work once both its delay and its constraints count as met.
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setInitialDelayMet(id); setAllConstraintsMet(id) }
        return done(id)
    }

    /** The work's state once its run has ended. */
    private fun done(id: UUID): WorkInfo {
        // Polls every 50 ms for at most 20 seconds; after that the state is returned as it stands,
        // RUNNING included, for the caller's assertion to catch.
        val end = System.currentTimeMillis() + 20000
        while (true) {
            val info = WorkManager.getInstance(app).getWorkInfoById(id).get()!!
            if (info.state != WorkInfo.State.RUNNING || System.currentTimeMillis() > end) return info
            Thread.sleep(50)
        }
    }

    @Test
    fun theHomeRowsBecomeHomeScreenChannels() {
        val provider = main().provider
        // One run of the home rows work publishes the rows to main()'s provider.
        run("atv_homepage_rows_update")
        val rows = runBlocking { get<RecommendationRepository>(RecommendationRepository::class.java).getHomepageRows() }
        // The channels' display names must match the repository's rows one to one, in the same
        // order.
        assertEquals(rows.map { it.name }, provider.channels.map { it.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME) })
        assertTrue(provider.programs.any { it.getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI) == "sampletv://vod/detail/101" })
    }

    @Test
    fun theFastestEdgeIsPreferred() {
        main()
        run("preferredEdgeWork")
        // the default provider's edges: edge 3, the slow one, comes after edge 1
        val edges = get<ExpiringIdTracker>(ExpiringIdTracker::class.java)
        assertEquals(listOf(1L, 3L), edges.ids)
        assertTrue(edges.excluded.isEmpty())
    }

    @Test
    fun aNewPushTokenRegistersTheDevice() {
        main()
        // A new token enqueues the registration work, which run() then forces.
        Robolectric.setupService(FcmService::class.java).onNewToken("push-token-1")
        assertEquals(WorkInfo.State.SUCCEEDED, run("register_firebase_id").state)
        assertEquals("push-token-1", server.device("family")!!["googleToken"])
    }

    @Test
    fun aRegistrationThatTheServerRefusesIsTriedAgain() {
        // The route breaks before the app starts, so the registration's request fails.
        server.breakDown("device/find")
        main()
        Robolectric.setupService(FcmService::class.java).onNewToken("push-token-1")
        val info = run("register_firebase_id")
        // ENQUEUED after one attempt means WorkManager holds the work for another try instead of
        // marking it failed.
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertEquals(1, info.runAttemptCount)
    }

    @Test
    fun cachePushesClearTheCaches() {
        val host = main()
        // The screen is the failure message, so a timeout shows what was on display.
        assertTrue(host.screen(), host.waitFor { "Live now" in host.texts() })
        val recommendations = get<RecommendationRepository>(RecommendationRepository::class.java)
        // Kept so that the reload can be told apart by identity, not by content.
        val rows = recommendations.getHomepageRowsCache!!
        val fcm = Robolectric.setupService(FcmService::class.java)
        // the menu, recordings and ratings caches' pushes, which Firebase hands over on its own thread
        val pushes = Thread { for (type in listOf("5", "6", "7")) fcm.onMessageReceived(RemoteMessage.Builder("app").addData("type", type).build()) }
        // The pushes run on their own thread, as they do with Firebase, and the test waits below
        // until that thread ends.
        pushes.start()
        assertTrue(host.waitFor { !pushes.isAlive })
        val works = WorkManager.getInstance(app).getWorkInfosByTag(ClearCacheWorker::class.java.name).get()
        // One cache-clearing work per push, each tagged with the worker's class name; each must
        // end SUCCEEDED.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED), works.map { done(it.id).state })
        // the home rows were dropped, and the screen asked the server for them again
        assertTrue(host.waitFor { recommendations.getHomepageRowsCache.let { it != null && it !== rows } })
    }

    @Test
    fun theAppsStartDeletesOldNotificationsAndTheLegacyFiles() {
        val notifications = get<NotificationRepository>(NotificationRepository::class.java)
        runBlocking {
            // Stamped eight days before now, while the other notification is stamped at the
            // current time.
            notifications.insertNotification(Notification(title = "old", date = Date(System.currentTimeMillis() - 8 * 86400_000L)))
            notifications.insertNotification(Notification(title = "new"))
        }
        // default.realm.management is made a directory, so the start must remove a folder, not
        // only a file.
        val legacy = listOf(File(app.filesDir, "default.realm"), File(app.filesDir, "default.realm.management").apply { mkdirs() })
        legacy[0].writeText("realm")
        // the process starts again, now with the test's WorkManager
        stopKoin()
        app.onCreate()
        run("delete_old_database_items")
        // Only the notification stamped now remains.
        assertEquals(listOf("new"), runBlocking { notifications.findNotifications() }.map { it.title })
        assertTrue(legacy.none { it.exists() })
        // The app records that the legacy files were cleaned.
        assertTrue(get<SharedPreferences>(SharedPreferences::class.java).getBoolean("is_realm_files_cleaned", false))
    }
}

package eu.obvano.tv

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.account.UserSession
import app.repository.SmsRepository
import app.screens.MainFragment
import app.screens.PlayerFragment
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.PlaybackFragment
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.Config

/** A test of the app under the TV host against the backend stand-in on port 8080; each test's activities end with it. */
@RunWith(TvRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
abstract class StandInTest {
    protected lateinit var server: BackendServer

    /** The crashes on the main thread: on a TV each one ends the app, so the test fails on them. */
    private val crashes = mutableListOf<Throwable>()

    @Before
    fun up() {
        val logged = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (thread === Looper.getMainLooper().thread) crashes += error
            logged?.uncaughtException(thread, error)
        }
        server = BackendServer.start(8080)
    }

    @After
    fun down() {
        TvHost.stopAll()
        server.stop()
        stopKoin() // the app's process ends with the test; the next test's MainApp starts Koin again
        assertTrue(crashes.joinToString("\n") { it.stackTraceToString() }, crashes.isEmpty())
    }

    protected val session: UserSession get() = get(UserSession::class.java)

    /** A session token of the stand-in's account [login], as a login gives it (by default the one-profile `family`). */
    protected fun token(login: String = "family", password: String = "family1"): String =
        runBlocking { get<SmsRepository>(SmsRepository::class.java).login(login, password).token }

    /** Logged in as [login]: the startup channel's player, once [until] holds too. */
    protected fun player(login: String = "family", password: String = "family1", until: (TvHost) -> Boolean = { true }): TvHost {
        session.setToken(token(login, password))
        val host = TvHost().start()
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true && until(host) })
        return host
    }

    /** Logged in as [login], the startup channel's player closed: the main screen, focus on its menu. */
    protected fun main(login: String = "family", password: String = "family1"): TvHost {
        val host = player(login, password)
        assertTrue(host.screen(), host.waitFor { host.press("BACK"); host.route()?.startsWith("main?") == true })
        return host
    }

    /** The main menu's [entry] chosen as [login], focus on the screen it opens. */
    protected fun section(entry: String, login: String = "family", password: String = "family1"): TvHost {
        val host = main(login, password)
        host.focus(entry)
        host.press("OK")
        host.press("RIGHT")
        return host
    }

    private fun all(fragments: FragmentManager): List<Fragment> = fragments.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The activity's fragments, their children's too. */
    protected fun fragments(host: TvHost): List<Fragment> = all((host.activity as FragmentActivity).supportFragmentManager)

    /** The route of the main screen's own graph (its sections). */
    protected fun mainRoute(host: TvHost) = fragments(host).filterIsInstance<MainFragment>().single().navController.currentDestination?.route

    /** The player's controls [shown] or hidden as the remote does it (OK, BACK); they hide by themselves while a stream plays. */
    protected fun controls(host: TvHost, shown: Boolean) {
        if (fragments(host).filterIsInstance<PlaybackFragment>().single().isControlsOverlayVisible != shown) host.press(if (shown) "OK" else "BACK")
    }

    /** The route of the player's own graph ("empty" while nothing is open over the player). */
    protected fun playerRoute(host: TvHost) = fragments(host).filterIsInstance<PlayerFragment>().single().navController.currentDestination?.route

    /** The arguments of the activity graph's current destination. */
    protected fun arguments(host: TvHost): Bundle? = fragments(host).filterIsInstance<NavHostFragment>()
        .first { it.id == R.id.nav_host_fragment_container_view }.navController.currentBackStackEntry?.arguments
}

package eu.obvano.tv

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Action
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.account.UserSession
import app.repository.SmsRepository
import app.screens.MainFragment
import app.player.ExoPlayerSession
import app.player.FailoverPlayer
import app.player.PlayerController
import app.screens.PlayerFragment
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.PlaybackFragment
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
    /**
     * Set anew for each test in up().
     */
    protected lateinit var server: BackendServer

    /** The crashes on the main thread: on a TV each one ends the app, so the test fails on them. */
    private val crashes = mutableListOf<Throwable>()

    @Before
    fun up() {
        // The previous handler is kept and still called, so other threads' errors and the usual
        // reporting stay as they were; only main-thread errors are recorded.
        val logged = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (thread === Looper.getMainLooper().thread) crashes += error
            logged?.uncaughtException(thread, error)
        }
        server = BackendServer.start(8080).apply { firebase(TvHost.firebase::add) }
    }

    @After
    fun down() {
        // The hosts stop first, while the server still answers; stopAll also empties the push
        // queue, so nothing is left over for the next test.
        TvHost.stopAll()
        server.stop()
        stopKoin() // the app's process ends with the test; the next test's MainApp starts Koin again
        // The assertion comes last, so the cleanup runs even when crashes fail the test; its
        // message holds every crash's stack trace.
        assertTrue(crashes.joinToString("\n") { it.stackTraceToString() }, crashes.isEmpty())
    }

    /**
     * Looked up in Koin on every read, so it is the session of the app started in the current
     * test.
     */
    protected val session: UserSession get() = get(UserSession::class.java)

    /** A session token of the stand-in's account [login], as a login gives it (by default the one-profile `family`). */
    protected fun token(login: String = "family", password: String = "family1"): String =
        runBlocking { get<SmsRepository>(SmsRepository::class.java).login(login, password).token }

    /** Logged in as [login]: the startup channel's player, once [until] holds too. */
    protected fun player(login: String = "family", password: String = "family1", until: (TvHost) -> Boolean = { true }): TvHost {
        // The token is stored before the activity starts, so the app opens straight into the
        // player instead of the login screen.
        session.setToken(token(login, password))
        val host = TvHost().start()
        // until is evaluated only once the route is a player route, so it may rely on the player
        // being on screen.
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true && until(host) })
        return host
    }

    /** Logged in as [login], the startup channel's player closed: the main screen, focus on its menu. */
    protected fun main(login: String = "family", password: String = "family1"): TvHost {
        val host = player(login, password)
        // One BACK is sent in each waitFor round until the route starts with main?, so no further
        // key is sent once the main screen shows.
        assertTrue(host.screen(), host.waitFor { host.press("BACK"); host.route()?.startsWith("main?") == true })
        return host
    }

    /** The main menu's [entry] chosen as [login], focus on the screen it opens. */
    protected fun section(entry: String, login: String = "family", password: String = "family1"): TvHost {
        val host = main(login, password)
        host.focus(entry)
        host.press("OK")
        // RIGHT moves focus from the menu into the section that OK opened.
        host.press("RIGHT")
        return host
    }

    /**
     * Depth first, each fragment before its children; a manager with no fragments adds nothing.
     */
    private fun all(fragments: FragmentManager): List<Fragment> = fragments.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The activity's fragments, their children's too. */
    protected fun fragments(host: TvHost): List<Fragment> = all((host.activity as FragmentActivity).supportFragmentManager)

    /** The route of the main screen's own graph (its sections). */
    protected fun mainRoute(host: TvHost) = fragments(host).filterIsInstance<MainFragment>().single().navController.currentDestination?.route

    /** The player's controls [shown] or hidden as the remote does it (OK, BACK); they hide by themselves while a stream plays. */
    protected fun controls(host: TvHost, shown: Boolean) {
        // No key is sent when the overlay already matches shown, so repeated calls do nothing
        // more.
        if (fragments(host).filterIsInstance<PlaybackFragment>().single().isControlsOverlayVisible != shown) host.press(if (shown) "OK" else "BACK")
    }

    /** The route of the player's own graph ("empty" while nothing is open over the player). */
    protected fun playerRoute(host: TvHost) = fragments(host).filterIsInstance<PlayerFragment>().single().navController.currentDestination?.route

    /**
     * single() fails unless the tree holds exactly one PlayerFragment.
     */
    protected fun controller(host: TvHost): PlayerController = fragments(host).filterIsInstance<PlayerFragment>().single().playerController

    /** The ExoPlayer of the failover player's unicast session. */
    protected fun exoPlayer(host: TvHost) = ((controller(host).playerControl as FailoverPlayer).secondary as ExoPlayerSession).exoPlayer

    /**
     * The home screen's Movies row's film at [place] (Fast Lane, Laugh Track, Dark Harbor) played from its detail: the
     * controls shown, focus on the seek bar.
     */
    protected fun film(place: Int = 0): TvHost {
        val host = main()
        assertTrue(host.screen(), host.waitFor { "Live now" in host.texts() })
        // RIGHT then DOWN reach the Movies row, and each extra RIGHT steps one film along; place
        // indexes the three titles below, so a place above 2 fails there.
        host.press("RIGHT")
        host.press("DOWN")
        repeat(place) { host.press("RIGHT") }
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && listOf("Fast Lane", "Laugh Track", "Dark Harbor")[place] in host.texts() })
        // Searches rightward, then back left, for the Play button.
        host.focus("Play", "RIGHT")
        host.press("OK")
        // isPlaying is read only after the route is a player route, because exoPlayer() needs the
        // PlayerFragment.
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true && exoPlayer(host).isPlaying })
        controls(host, shown = true)
        return host
    }

    /**
     * The controls row's [T] button, pressed as the remote reaches it: OK shows the controls (focus on the seek bar), UP
     * goes to the buttons above it (DOWN to the [secondary] ones below it), LEFT and RIGHT move along them.
     */
    protected inline fun <reified T : Action> pressInRow(host: TvHost, secondary: Boolean = false) {
        // playbackGlue!! throws if the glue is not set yet.
        val row = fragments(host).filterIsInstance<PlaybackFragment>().single().playbackGlue!!.controlsRow
        val actions = if (secondary) row.secondaryActionsAdapter else row.primaryActionsAdapter
        // A lambda, so that every call reads the adapter again and the wait below sees actions
        // added later; -1 means the action is absent.
        val index = { (0 until actions.size()).indexOfFirst { actions.get(it) is T } }
        assertTrue(host.screen(), host.waitFor { index() >= 0 })
        controls(host, shown = true)
        // the focused button's view in its bar, and the bar's dock
        val button = { host.activity!!.window.decorView.findFocus().parent as View }
        val dock = if (secondary) androidx.leanback.R.id.secondary_controls_dock else androidx.leanback.R.id.controls_dock
        // Only when the bar's parent is not the dock, for example with focus on the seek bar, does
        // one UP (or DOWN) move focus into the intended buttons.
        if (((button().parent as? View)?.parent as? View)?.id != dock) host.press(if (secondary) "DOWN" else "UP")
        val focused = { (button().parent as ViewGroup).indexOfChild(button()) }
        // Each round moves focus one button toward the target: focused 0 with target 2 takes two
        // RIGHTs, and the remaining rounds press nothing.
        repeat(actions.size()) { if (focused() != index()) host.press(if (focused() < index()) "RIGHT" else "LEFT") }
        assertEquals(host.screen(), index(), focused())
        host.press("OK")
    }

    /** The arguments of the activity graph's current destination. */
    protected fun arguments(host: TvHost): Bundle? = fragments(host).filterIsInstance<NavHostFragment>()
        .first { it.id == R.id.nav_host_fragment_container_view }.navController.currentBackStackEntry?.arguments
}

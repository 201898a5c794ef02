/*
 * Drives the app's start in Robolectric through TvHost from StandInTest and checks which
 * navigation route the activity's NavHostFragment reaches from each starting state: no session, a
 * stored token with or without network, a deep-link intent, key presses and launcher intents. Each
 * test seeds the session first, then starts the host, then waits for a route prefix, because
 * routes carry their arguments after the name (such as "main?..."). The private extensions read
 * two controllers: the outer one's back stack, and the MainFragment's inner menu controller. That
 * lets a test check both the top-level screen and the section shown inside the main screen.
 */
package eu.obvano.tv

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.account.UserSession
import app.screens.MainFragment
import br.yplay.yplaytv.R
import eu.obvano.tv.activities.MainActivity
import eu.obvano.tv.activities.intentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: MainApp, then MainActivity and the screen that AppViewModel's login state leads to. */
class MainStartTest : StandInTest() {
    /**
     * Reads the entry below the current one on the outer back stack. It is null when the activity
     * is not a FragmentActivity, when the host fragment is absent, or when the stack holds a
     * single entry.
     */
    private fun TvHost.previousRoute(): String? {
        val activity = activity as? FragmentActivity ?: return null
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_view) as? NavHostFragment
        return host?.navController?.previousBackStackEntry?.destination?.route
    }

    /** The destination of the main screen's own graph (its menu's sections). */
    private fun TvHost.section(): String? {
        val activity = activity as? FragmentActivity ?: return null
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_view) as? NavHostFragment
        // The sections live in MainFragment's own menuNavController, so the outer controller's
        // route alone would only say "main?...". The first MainFragment among the host's children
        // is taken, and the result is null if there is none.
        val main = host?.childFragmentManager?.fragments?.filterIsInstance<MainFragment>()?.firstOrNull()
        return main?.menuNavController?.currentDestination?.route
    }

    /**
     * Polls with waitFor until route() starts with prefix, then returns the route as it then
     * stands. When the time runs out this may still not match; callers assert on it, so the
     * failure message shows the route actually reached.
     */
    private fun TvHost.waitForRoute(prefix: String, millis: Long = 20000): String? {
        waitFor(millis) { route()?.startsWith(prefix) == true }
        return route()
    }

    /**
     * Prefix match rather than equality, because routes carry their arguments after the name; a
     * null route fails with the message "route: null".
     */
    private fun assertStarts(prefix: String, route: String?) = assertTrue("route: $route", route?.startsWith(prefix) == true)

    @Test
    fun firstStartShowsTheLoginScreen() {
        val host = TvHost().start()
        assertStarts("login", host.waitForRoute("login"))
        val end = System.currentTimeMillis() + 10000
        // The route can switch to login before its text is laid out. The loop settles the host in
        // 500 ms steps for up to ten seconds, and the final assertion prints every shown text on
        // failure.
        while ("Log in" !in host.texts() && System.currentTimeMillis() < end) host.settle(500)
        assertTrue(host.texts().toString(), "Log in" in host.texts())
    }

    @Test
    fun withoutNetworkAStoredSessionWaitsOnTheNoInternetScreen() {
        // The token is stored through the Koin-provided UserSession before start(), so the app
        // already finds a session when it starts.
        get<UserSession>(UserSession::class.java).setToken("stored")
        val host = TvHost(network = false).start()
        assertEquals("no_internet", host.waitForRoute("no_internet"))
        // the network comes up: the screen tries again by itself and leaves
        host.connect()
        assertTrue(host.screen(), host.waitFor { host.route() != "no_internet" })
    }

    @Test
    fun aStoredSessionLeadsToTheMainScreen() {
        session.setToken(token())
        val host = TvHost().start()
        // the main screen, over which its start action plays the channel
        assertStarts("player?", host.waitForRoute("player"))
        // Only the player sits above the main screen, so the previous entry on the outer stack
        // must be the main route.
        assertStarts("main?", host.previousRoute())
    }

    @Test
    fun aDeepLinkWaitsForTheLogin() {
        val link = Uri.parse("iptvclient://VOD/detail/1")
        val host = TvHost().start(Intent(Intent.ACTION_VIEW, link))
        assertStarts("login", host.waitForRoute("login"))
        val activity = host.activity as MainActivity
        // The link is kept on the activity while login is shown and is acted on only after the
        // login completes.
        assertEquals(link, activity.intentData)
        // what the login screen hands on when the user has logged in
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_view) as NavHostFragment
        // Sets the fragment result on the host's child fragment manager under the login screen's
        // key, carrying a token as a completed login would. The kept link then leads on to the
        // detail route.
        navHost.childFragmentManager.setFragmentResult("LoginFragment.onLoggedIn", bundleOf("token" to token()))
        assertStarts("detail?", host.waitForRoute("detail"))
    }

    @Test
    fun backOnTheMainScreenAsksAndExits() {
        session.setToken(token())
        val host = TvHost().start()
        host.waitForRoute("player")
        // the player takes BACK first (its controls), then goes back to the main screen
        for (i in 1..3) if (host.route()?.startsWith("main?") != true) host.press("BACK")
        assertStarts("main?", host.waitForRoute("main"))
        // BACK opens the menu first; BACK on the menu asks whether to exit
        for (i in 1..3) if (host.route()?.startsWith("exit_confirmation") != true) host.press("BACK")
        assertStarts("exit_confirmation", host.waitForRoute("exit_confirmation"))
        // UP moves to the choice that exits, and OK on it finishes the activity.
        host.press("UP")
        host.press("OK")
        assertTrue(host.finished())
    }

    @Test
    fun theMenuKeyAndTheLaunchersIntentsOpenTheirSections() {
        session.setToken(token())
        val host = TvHost().start()
        host.waitForRoute("player")
        // MENU from the player: back to the main screen, at its TV guide (before the menu's entries were ever shown)
        host.press("MENU")
        assertStarts("main?", host.route())
        assertStarts("tv_guide?", host.section())
        // ALL_APPS asks for the apps section, which this build's menu doesn't list: its first section takes it
        host.newIntent(Intent(Intent.ACTION_ALL_APPS))
        assertEquals("home", host.section())
        // HOME on the main screen goes to its home section
        host.press("MENU")
        assertStarts("tv_guide?", host.section())
        host.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        assertEquals("home", host.section())
        // the launcher's VOD action (the manifest's action that ends in .actions.VOD) opens the VOD catalogue
        val filters = shadowOf(RuntimeEnvironment.getApplication().packageManager).getIntentFiltersForActivity(host.activity!!.componentName)
        // Reads the activity's declared actions from Robolectric's package manager and takes the
        // single one ending in .actions.VOD, so the action's full name is not written here.
        // single() fails if no action, or more than one, matches.
        host.newIntent(Intent(filters.flatMap { it.actionsIterator().asSequence().toList() }.single { it.endsWith(".actions.VOD") }))
        assertStarts("vod/", host.section())
    }

    @Test
    fun theFactoryCodeStartsTheFactoryTest() {
        val factoryTest = ComponentName("com.cm.factorytest", "com.cm.factorytest.FactoryTestActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addActivityIfNotPresent(factoryTest)
        val host = TvHost().start()
        host.waitForRoute("login")
        // The digits are typed on the login screen. started records the intents the host launched,
        // so exactly the activity registered above must appear in it.
        for (digit in "2736") host.press(digit.toString())
        assertEquals(listOf(factoryTest), host.started.map { it.component })
    }
}

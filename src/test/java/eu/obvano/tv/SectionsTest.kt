/*
 * Opens sections of the main screen as the family account and checks what they show and where they
 * lead. The sections covered are search results and errors, recordings with their quota, pushed
 * notifications and commands, and the operator's apps list. open() navigates MainFragment's menu
 * controller directly to a route, because this build's menu has no entry for search or apps.
 * push() hands the server's numbered messages to the host as Firebase delivery would. Server
 * behaviour is shaped before a screen opens, with breakDown, and is checked afterwards through the
 * server's call counts and the texts on screen.
 */
package eu.obvano.tv

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import app.screens.MainFragment
import app.tv.cards.MainHeaderCard
import br.yplay.yplaytv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Search, recordings, notifications, push messages and apps, as the `family` account. */
class SectionsTest : StandInTest() {
    /**
     * The main screen's section [route] opened as its menu entry opens it: this build's menu lists the portal's
     * sections, and no entry of search or apps (they belong to the launcher flavours' menu).
     */
    private fun open(route: String): TvHost {
        val host = main()
        // The inner menu controller is navigated by route name, and the host is then settled so
        // the section is laid out before the test goes on.
        fragments(host).filterIsInstance<MainFragment>().single().menuNavController!!.navigate(route)
        host.settle()
        return host
    }

    /** The stand-in's push message [index] reaches FcmService as Firebase hands it on. */
    private fun push(host: TvHost, index: Int) = host.push(server.push(index))

    /** The search screen, a query typed into its search bar. */
    private fun search(query: String): TvHost {
        val host = open("search")
        // the screen's focus search leads every arrow key back to the speech orb: the field is chosen as a click does
        host.activity!!.findViewById<View>(R.id.lb_search_text_editor)!!.requestFocus()
        // The query is typed into the field focused just above.
        host.press("text=$query")
        return host
    }

    @Test
    fun aSearchGivesResultRowsAndAResultOpens() {
        val host = search("n")
        // a query of one letter asks nothing and ends with the no-results view and its words (its mutations come in their order)
        assertEquals(0, server.calls("recommendation/fetch_recommendations"))
        val none = host.activity!!.findViewById<View>(R.id.textViewNoResults)!!
        // The no-results view must be both shown and holding its words within five seconds.
        assertTrue(host.screen(), host.waitFor(5000) { none.isShown && "No results." in host.texts() })
        // a film's title (the events on air change with the hour)
        host.press("text=lane")
        assertTrue(host.screen(), host.waitFor { host.texts().containsAll(listOf("Results for lane", "Fast Lane")) })
        // DOWN moves from the search bar to the result row, and OK opens the focused result.
        host.press("DOWN")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && "Fast Lane" in host.texts() })
        // back from the result, the rebuilt search screen shows its results again
        host.press("BACK")
        assertTrue(host.screen(), host.waitFor { host.texts().containsAll(listOf("Results for lane", "Fast Lane")) })
    }

    @Test
    fun aSearchThatFailsShowsTheError() {
        // The recommendation endpoint is broken before the search, so the query's request fails.
        server.breakDown("recommendation/fetch_recommendations")
        val host = search("news")
        assertTrue(host.screen(), host.waitFor { "Something went wrong. Please try again." in host.texts() })
    }

    @Test
    fun theRecordingsShowTheQuotaAndOnePlays() {
        // section() opens a section by its menu title, unlike open(), which navigates by route.
        val host = section("Recordings")
        // The quota line shows 300 minutes in all and 240 remaining.
        assertTrue(host.screen(), host.waitFor { host.texts().containsAll(listOf("Total: 300 min", "Remaining: 240 min")) })
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && "Play" in host.texts() })
        host.focus("Play", "RIGHT")
        host.press("OK")
        // the recorded event plays from its start
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true && arguments(host)!!.get("date") != null })
    }

    @Test
    fun pushedMessagesAreListedALinkOpensOneIsDismissedAndThenAll() {
        val host = main()
        push(host, 0)
        // Message 0 is shown at once on arrival, with its title and its body.
        assertTrue(host.screen(), host.texts().containsAll(listOf("Welcome", "New films every week")))
        push(host, 1)
        host.press("LEFT")
        host.focus("Notifications", "UP")
        // the menu's entry marks the unread notification
        val entry = host.activity!!.window.decorView.findFocus() as MainHeaderCard
        assertTrue(host.waitFor(5000) { entry.binding.imageViewHasNewData.isShown })
        host.press("OK")
        host.press("RIGHT")
        host.focus("Welcome")
        host.press("OK")
        // The message's link opens with the portal's offers page as its url argument.
        assertEquals(server.baseUrl() + "portal/offers", arguments(host)!!.getString("url"))
        host.press("BACK")
        host.focus("Welcome")
        host.press("RIGHT") // the card's dismiss area
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Welcome" !in host.texts() && "Maintenance" in host.texts() })
        // the list's trailing card: every stored message goes, and the menu's mark with them
        host.focus("Dismiss all")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Maintenance" !in host.texts() && "Dismiss all" !in host.texts() })
        host.press("LEFT")
        host.focus("Notifications", "UP")
        val shown = host.activity!!.window.decorView.findFocus() as MainHeaderCard
        // The card must be shown, and its new-data mark must disappear within five seconds.
        assertTrue(host.screen(), shown.isShown && host.waitFor(5000) { !shown.binding.imageViewHasNewData.isShown })
    }

    @Test
    fun aNotificationWithNoLinkOpensNothing() {
        val host = main()
        push(host, 1)
        host.press("LEFT")
        host.focus("Notifications", "UP")
        host.press("OK")
        host.press("RIGHT")
        host.focus("Maintenance")
        host.press("OK")
        // A message without a link leaves the inner section on notifications.
        assertEquals("notifications", mainRoute(host))
    }

    @Test
    fun pushedCommandsTuneAChannelAndSignOut() {
        val host = main()
        // a force-play message whose channel is no number tunes nothing: the screen stays
        push(host, 4)
        // This is checked at once, without waiting, because nothing is expected to change.
        assertTrue(host.screen(), host.route()?.startsWith("main?") == true)
        // Message 2 tunes Sport One, and message 3 then signs out to the login route.
        push(host, 2)
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true && "Sport One" in host.texts() })
        push(host, 3)
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("login?") == true })
    }

    @Test
    fun anInstalledAppOfTheOperatorIsListedAndLaunches() {
        val host = open("apps")
        // the operator's app is installed while the list shows: the package manager's broadcast reloads it
        val weather = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.weather"
                name = "$packageName.MainActivity"
                nonLocalizedLabel = "Weather"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.weather" }
            }
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER), weather)
        // The broadcast is sent after the resolve info is registered, so the reload finds the new
        // activity.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.weather")))
        assertTrue(host.screen(), host.waitFor { "Weather" in host.texts() })
        host.focus("Weather", "RIGHT")
        host.press("OK")
        // The last started intent must target the app's main activity.
        assertEquals("com.example.weather.MainActivity", host.started.last().component?.className)
    }
}

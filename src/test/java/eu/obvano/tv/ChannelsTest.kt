/*
 * Checks the channel features through the app's UI as the family account, from the channel list
 * and favourites to tuning in the player and the TV guide. Tests start either from section() on a
 * main menu entry or from player() with the start channel playing. They then press keys and wait
 * on routes and texts, with playerRoute and mainRoute reading the nested navigation. Some results
 * are checked in repositories taken from Koin, or in the settings the local server recorded.
 */
package eu.obvano.tv

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import app.player.PlaybackOverlayState
import app.repository.ChannelRepository
import app.repository.EventRepository
import app.screens.PlayerFragment
import app.tv.cards.FavoriteChannelCard
import app.tv.cards.TvEventCard
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Date

/** The channel list, favourites, number tuning and the TV guide, as the `family` account. */
class ChannelsTest : StandInTest() {
    /** Logged in: the startup channel (News 24, number 1) plays. */
    private fun player(): TvHost = player { "News 24" in it.texts() }

    @Test
    fun aChannelOfTheListPlays() {
        val host = section("Channels")
        assertTrue(host.screen(), host.texts().containsAll(listOf("News 24", "Sport One", "Movie Max")))
        host.focus("Sport One", "RIGHT")
        host.press("OK")
        // Choosing a channel opens the player route with that channel's name on screen.
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true && "Sport One" in host.texts() })
    }

    @Test
    fun theListShowsItsErrorOnlyWhileItCannotLoad() {
        // The channel list endpoint fails from here until it is repaired below, so the section
        // opens on its error text.
        server.breakDown("channel/get_channels")
        val host = section("Channels")
        assertTrue(host.screen(), host.waitFor { "Something went wrong. Please try again." in host.texts() })
        server.repair("channel/get_channels")
        // the list loads again on its own within a minute
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60))
        assertTrue(host.screen(), host.waitFor { "Sport One" in host.texts() && "Something went wrong. Please try again." !in host.texts() })
    }

    @Test
    fun theContextMenuAddsAFavourite() {
        val host = section("Channels")
        // Opens the context menu of the focused view, the first channel, as a long press would.
        host.activity!!.window.decorView.findFocus()!!.showContextMenu()
        host.settle()
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val add = (0 until menu.adapter.count).single { menu.adapter.getItem(it).toString() == "Add to favorites" }
        menu.performItemClick(menu.adapter.getView(add, null, menu), add, menu.adapter.getItemId(add))
        host.settle()
        // Checked in the repository rather than on screen; channel 1 is News 24.
        val news = runBlocking { get<ChannelRepository>(ChannelRepository::class.java).findWithId(1) }
        assertTrue(news!!.isFavorite)
    }

    @Test
    fun theFavouritesScreenTogglesAChannel() {
        val host = section("Settings")
        host.focus("Favorite channels", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route() == "favorite_channels" && "Sport One" in host.texts() })
        host.focus("Sport One", "RIGHT")
        host.press("OK")
        // waitFor repeats the lookup until channel 2, Sport One, is stored as a favourite, since
        // that does not happen at once.
        assertTrue(host.waitFor { runBlocking { get<ChannelRepository>(ChannelRepository::class.java).findWithId(2) }!!.isFavorite })
    }

    @Test
    fun theChannelListInThePlayerTunesAChannel() {
        val host = player()
        controls(host, shown = false)
        // With the controls hidden, LEFT opens the channel list in the player's own navigation,
        // which playerRoute reads.
        host.press("LEFT")
        assertTrue(host.screen() + playerRoute(host), host.waitFor { playerRoute(host)!!.startsWith("tv_channels") && "Sport One" in host.texts() })
        host.focus("Sport One")
        host.press("OK")
        // Tuning closes the list: the player's route is back to "empty", with the new channel
        // shown.
        assertTrue(host.screen(), host.waitFor { playerRoute(host) == "empty" && "Sport One" in host.texts() })
    }

    @Test
    fun theProgrammeListInThePlayerOpensAnEvent() {
        val host = player()
        controls(host, shown = false)
        host.press("RIGHT")
        assertTrue(host.screen(), host.waitFor { playerRoute(host)!!.startsWith("tv_events") && "Now playing" in host.texts() })
        // thirteen hourly programmes on: past the stored twelve-hour block of the one on air, asked from the server
        repeat(13) { host.press("DOWN") }
        // The focused card's title is read before OK, so the detail can be checked for that same
        // event.
        val title = (host.activity!!.window.decorView.findFocus() as TvEventCard).binding.textViewTitle.text.toString()
        host.press("OK")
        // The detail names the event and the channel it was opened from, channel 1.
        assertTrue(host.screen(), host.waitFor { playerRoute(host)!!.startsWith("detail?") && "More like this" in host.texts() && "$title on channel 1" in host.texts() })
    }

    @Test
    fun upAndDownChangeTheChannel() {
        val host = player()
        controls(host, shown = false)
        host.press("UP")
        // the controls show as the stream stops playing: hidden again
        assertTrue(host.screen(), host.waitFor { "Sport One" in host.texts() })
        controls(host, shown = false)
        host.press("DOWN")
        assertTrue(host.screen(), host.waitFor { "News 24" in host.texts() })
    }

    @Test
    fun digitsTuneTheChannelOfThatNumber() {
        val host = player()
        host.press("3")
        // A digit tunes only after a wait, hence the longer 5000 ms limit.
        assertTrue(host.screen(), host.waitFor(5000) { "Movie Max" in host.texts() })
        // no channel has the number 99: Movie Max stays
        host.press("9")
        host.press("9")
        // Three seconds leave time for a tune to 99, if such a channel existed, before the check.
        host.settle(3000)
        assertTrue(host.screen(), "Movie Max" in host.texts())
    }

    @Test
    fun theGuideGoesToTheNextDayAndBack() {
        val host = section("TV guide")
        // the guide's day, below its time line
        val today = host.texts().last()
        // scrolled to its right edge, the guide shows the next day; to its left edge, the day before
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_MONTH)
        // Each check presses RIGHT once more, so the guide scrolls until its day label holds
        // tomorrow's day of the month or 20 seconds pass.
        assertTrue(host.screen(), host.waitFor(20000) { host.press("RIGHT"); " $tomorrow, " in host.texts().last() })
        host.settle(2500)
        assertTrue(host.screen(), host.waitFor(20000) { host.press("LEFT"); host.texts().last() == today })
    }

    @Test
    fun theGuideShowsTheChannelsEventsAndOpensOne() {
        val host = section("TV guide")
        assertTrue(mainRoute(host)!!.startsWith("tv_guide"))
        assertTrue(host.screen(), host.texts().containsAll(listOf("News 24", "Sport One", "Movie Max")))
        // OK on the guide's first focused cell opens that event's detail.
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && "More like this" in host.texts() })
    }

    /** On the channel list: [channel]'s context menu (OK held) and its [entry] chosen. */
    private fun contextMenu(host: TvHost, channel: String, entry: String) {
        host.focus(channel, "RIGHT")
        // hold=OK is a long press, which opens the context menu.
        host.press("hold=OK")
        host.focus(entry)
        host.press("OK")
    }

    @Test
    fun aMovedChannelKeepsItsPlace() {
        val host = section("Channels")
        contextMenu(host, "News 24", "Move")
        host.press("RIGHT")
        host.press("RIGHT")
        host.press("BACK") // the move ends
        assertTrue(host.waitFor { server.profileSetting("family", "profile/update_channel_order") != null })
        // Moving News 24 two places right puts it last. The server gets positions keyed by channel
        // id as strings: Sport One 0, Movie Max 1, News 24 2.
        assertEquals(mapOf("channels" to mapOf("2" to 0L, "3" to 1L, "1" to 2L), "type" to "Channel"),
            server.profileSetting("family", "profile/update_channel_order"))
        // the list, loaded again from the stand-in, keeps the order
        host.press("BACK")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.texts().filter { it in listOf("News 24", "Sport One", "Movie Max") } == listOf("Sport One", "Movie Max", "News 24") })
    }

    @Test
    fun aChannelPlaysFromTheBeginningOfItsEvent() {
        val host = section("Channels")
        contextMenu(host, "News 24", "Play from the beginning")
        // The event on air now on channel 1; single fails if there is none, or more than one.
        val onAir = runBlocking { get<EventRepository>(EventRepository::class.java).findEventsWithChannelIdsAtDate(listOf(1L), Date()) }.single()
        // Looked up afresh on each call, so waitFor sees the current state. The check compares the
        // URL's from parameter, in seconds, with the event start in milliseconds divided by 1000:
        // for example, 3,600,000 ms must give from=3600. A URL without that parameter gives null
        // and keeps the wait going.
        val player = { fragments(host).filterIsInstance<PlayerFragment>().single().playerController }
        // the catch-up stream starts with the event (the archive from its start)
        assertTrue(host.screen(), host.waitFor { (player().state.value as? PlaybackOverlayState.Playing)?.stream?.url?.substringAfter("?from=", "")?.toLongOrNull() == onAir.start.time / 1000 })
    }

    /** Whether the favourites screen marks [channel] as a favourite. */
    private fun marked(host: TvHost, channel: String): Boolean {
        // Collects every FavoriteChannelCard below a view, depth first; views that are neither a
        // card nor a group add nothing.
        fun cards(view: View): List<FavoriteChannelCard> =
            if (view is FavoriteChannelCard) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cards(g.getChildAt(it)) } }.orEmpty()
        // A card counts as marked when its favourite icon isShown, which needs the icon and all
        // its parents to be visible; single needs exactly one card with that name.
        return cards(host.activity!!.window.decorView).single { it.binding.textViewChannelName.text == channel }.binding.imageViewIsInFavorites.isShown
    }

    @Test
    fun theFavouritesScreenMarksTheFavourites() {
        // demo's favourite is News 24; demo chooses its profile Main
        session.setToken(token("demo", "demo123"))
        // With a token set before start, the app opens at profile selection, not at login.
        val host = TvHost().start()
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("profile_selection") == true })
        host.press("OK")
        // Each check presses BACK again until the main screen is reached.
        assertTrue(host.screen(), host.waitFor { host.press("BACK"); host.route()?.startsWith("main?") == true })
        host.focus("Settings")
        host.press("OK")
        host.press("RIGHT")
        host.focus("Favorite channels", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route() == "favorite_channels" && "Sport One" in host.texts() })
        assertTrue(marked(host, "News 24"))
        assertFalse(marked(host, "Sport One"))
        host.focus("Sport One", "RIGHT")
        host.press("OK")
        assertTrue(host.waitFor { marked(host, "Sport One") })
        host.press("BACK")
        host.focus("Favorite channels", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route() == "favorite_channels" && "Sport One" in host.texts() })
        // Opened again, the screen still marks both channels, so the toggle was stored and not
        // only drawn.
        assertTrue(marked(host, "Sport One") && marked(host, "News 24"))
    }

    @Test
    fun aGuideCellOfAnotherChannelOpensItsEvent() {
        val host = section("TV guide")
        host.press("DOWN") // Sport One's event on air
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && "More like this" in host.texts() })
        // item_id is the event's id; its channel 2 shows that DOWN moved to Sport One's row.
        val event = runBlocking { get<EventRepository>(EventRepository::class.java).findEventDetails(arguments(host)!!.getLong("item_id")) }
        assertEquals(2L, event!!.channelId)
    }
}

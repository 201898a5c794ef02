package eu.obvano.tv

import android.app.AlertDialog
import app.repository.ChannelRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The channel list, favourites, number tuning and the TV guide (issue 10), as the `family` account. */
class ChannelsTest : StandInTest() {
    /** Logged in: the startup channel (News 24, number 1) plays. */
    private fun player(): TvHost = player { "News 24" in it.texts() }

    @Test
    fun aChannelOfTheListPlays() {
        val host = section("Channels")
        assertTrue(host.screen(), host.texts().containsAll(listOf("News 24", "Sport One", "Movie Max")))
        host.focus("Sport One", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true && "Sport One" in host.texts() })
    }

    @Test
    fun theContextMenuAddsAFavourite() {
        val host = section("Channels")
        host.activity!!.window.decorView.findFocus()!!.showContextMenu()
        host.settle()
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val add = (0 until menu.adapter.count).single { menu.adapter.getItem(it).toString() == "Add to favorites" }
        menu.performItemClick(menu.adapter.getView(add, null, menu), add, menu.adapter.getItemId(add))
        host.settle()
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
        assertTrue(host.waitFor { runBlocking { get<ChannelRepository>(ChannelRepository::class.java).findWithId(2) }!!.isFavorite })
    }

    @Test
    fun theChannelListInThePlayerTunesAChannel() {
        val host = player()
        controls(host, shown = false)
        host.press("LEFT")
        assertTrue(host.screen() + playerRoute(host), host.waitFor { playerRoute(host)!!.startsWith("tv_channels") && "Sport One" in host.texts() })
        host.focus("Sport One")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { playerRoute(host) == "empty" && "Sport One" in host.texts() })
    }

    @Test
    fun theProgrammeListInThePlayerOpensAnEvent() {
        val host = player()
        controls(host, shown = false)
        host.press("RIGHT")
        assertTrue(host.screen(), host.waitFor { playerRoute(host)!!.startsWith("tv_events") })
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { playerRoute(host)!!.startsWith("detail?") && "More like this" in host.texts() })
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
        assertTrue(host.screen(), host.waitFor(5000) { "Movie Max" in host.texts() })
        // no channel has the number 99: Movie Max stays
        host.press("9")
        host.press("9")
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
        assertTrue(host.screen(), host.waitFor(20000) { host.press("RIGHT"); " $tomorrow, " in host.texts().last() })
        host.settle(2500)
        assertTrue(host.screen(), host.waitFor(20000) { host.press("LEFT"); host.texts().last() == today })
    }

    @Test
    fun theGuideShowsTheChannelsEventsAndOpensOne() {
        val host = section("TV guide")
        assertTrue(mainRoute(host)!!.startsWith("tv_guide"))
        assertTrue(host.screen(), host.texts().containsAll(listOf("News 24", "Sport One", "Movie Max")))
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && "More like this" in host.texts() })
    }
}

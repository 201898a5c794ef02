/*
 * Drives the app through a TvHost as a remote would, pressing keys and waiting on routes and
 * visible texts, and checks the VOD catalogue, the detail screens and recordings against the
 * backend server's data. The helpers film and nextEvent each open a section and leave focus on a
 * detail screen's button, so every test starts from a known place and presses on from there.
 * playingFilm reads the player fragment's current target to tell which VOD item plays. Each
 * assertion carries host.screen() as its message, so a failure reports what the screen showed. The
 * autoplay test waits on stream lengths and countdowns that run in real time, hence its long
 * timeouts.
 */
package eu.obvano.tv

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.yplay.yplaytv.R
import app.player.PlaybackTarget
import app.screens.PlayerFragment
import eu.obvano.tv.fragments.DetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The VOD catalogue, detail, my list, share text and recordings, as the `family` account. */
class DetailTest : StandInTest() {
    /** The catalogue's film [title] (the Action row's first or second, the Comedy row's), opened: focus on the detail's first button. */
    private fun film(title: String): TvHost {
        // section opens the named menu entry as the default account. The rows load asynchronously,
        // so RIGHT is pressed on each poll until a home card view holds the focus.
        val host = section("Movies and series")
        // from the menu into the rows, once they are there
        assertTrue(host.screen(), host.waitFor { host.press("RIGHT"); host.screen().substringAfterLast("focus:").contains("HomeCardView") })
        // the row shows the focused card's title: Fast Lane comes first, Dark Harbor after it, Laugh Track in the row below
        val key = mapOf("Fast Lane" to "LEFT", "Laugh Track" to "DOWN")[title] ?: "RIGHT"
        // The row key is pressed only while the title is missing, so the loop stops on the wanted
        // card as soon as its text shows. For example, Laugh Track maps to DOWN, and a title
        // absent from the map, such as Dark Harbor, falls back to RIGHT.
        assertTrue(host.screen(), host.waitFor { title in host.texts() || run { host.press(key); false } })
        host.press("OK")
        // The detail counts as loaded only once its recommendation row header shows, so callers
        // can rely on the whole screen being built.
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && title in host.texts() && "More like this" in host.texts() })
        return host
    }

    /** The guide's event after the one on air (News 24), its detail open as [login], focus on its Record button. */
    private fun nextEvent(login: String = "family", password: String = "family1"): TvHost {
        // The credentials default to film's account and can be overridden, so a test can use an
        // account with other recording limits; OK then opens the focused guide event's detail.
        val host = section("TV guide", login, password)
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && "Record" in host.texts() })
        // RIGHT is pressed until Record holds the focus, so the caller's next OK acts on that
        // button.
        host.focus("Record", "RIGHT")
        return host
    }

    /** The film that the player plays (its VOD id), if it plays one. */
    private fun playingFilm(host: TvHost) =
        (fragments(host).filterIsInstance<PlayerFragment>().single().playerController.currentTarget.value as? PlaybackTarget.VodTarget)?.vodId

    @Test
    fun aFilmOfTheCatalogueOpensPlaysAndOffersTheNextItems() {
        // The genre line and the actors confirm the detail's data before anything plays.
        val host = film("Laugh Track")
        assertTrue(host.screen(), host.texts().containsAll(listOf("Comedy • UK • 2020", "Actors: B. Actor", "Play")))
        host.focus("Play", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true })
        // The player route's arguments carry the item's type and id, so 102 is the id of the film
        // opened, Laugh Track.
        assertEquals("VOD", arguments(host)!!.getString("item_type"))
        assertEquals(102L, arguments(host)!!.getLong("item_id"))
        // the film's stream ends (its twenty seconds play in real time): the next items are offered (no other comedy: the action films, Fast Lane first),
        // unless a slow run finds their countdown has played Fast Lane already
        assertTrue(host.screen(), host.waitFor(60000) { host.settle(500); playingFilm(host) == 101L || playerRoute(host)?.startsWith("next_playback_items") == true && "Fast Lane" in host.texts() })
        // their countdown plays Fast Lane, whose end offers its own next items (the same genre's Dark Harbor first),
        // and their countdown runs out in turn, asking for Dark Harbor's stream (not in the package: the stand-in
        // refuses it); a countdown started for a screen that is gone meanwhile would crash on its first tick
        assertTrue(host.screen(), host.waitFor(60000) { host.settle(500); playingFilm(host) == 101L })
        // Fast Lane's own next items, with Dark Harbor listed, must show before their countdown is
        // left to run out.
        assertTrue(host.screen(), host.waitFor(60000) { host.settle(500); playerRoute(host)?.startsWith("next_playback_items") == true && "Dark Harbor" in host.texts() })
        // At least three stream requests are expected: Laugh Track's, Fast Lane's, and then Dark
        // Harbor's, asked for by the second countdown.
        assertTrue(host.screen(), host.waitFor(90000) { host.settle(500); server.calls("vod/get_stream") >= 3 })
    }

    @Test
    fun backFromAFilmsPlayerShowsItsDetailWithItsRows() {
        val host = film("Fast Lane")
        host.focus("Play", "RIGHT")
        host.press("OK")
        // 0:20 among the texts means the player already shows the twenty-second stream, so BACK is
        // pressed only after playback has begun.
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true && "0:20" in host.texts() })
        // the detail's view is built again, with its recommendation rows (the host fails the test on a crash)
        host.press("BACK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && "More like this" in host.texts() })
    }

    @Test
    fun theCategoryButtonOpensTheCategorysRows() {
        val host = film("Fast Lane")
        host.focus("Action", "RIGHT")
        host.press("OK")
        // the category's detail: its name and its row of films
        assertTrue(host.screen(), host.waitFor { arguments(host)?.getString("item_type") == "Category" && "Action" in host.texts() })
        host.press("DOWN")
        assertTrue(host.screen(), host.waitFor { "Fast Lane" in host.texts() })
        // The category page keeps its own id in its arguments. Id 1 is the same category that the
        // series button opens in aSeriesEventsDetailOpensItsSeriesPage.
        assertEquals(1L, arguments(host)!!.getLong("item_id"))
    }

    @Test
    fun aGenresLinkOpensItsRowsAlone() {
        session.setToken(token())
        // Setting the token first means the app starts logged in, so the deep link goes straight
        // to genre 2's rows.
        val host = TvHost().start(Intent(Intent.ACTION_VIEW, Uri.parse("iptvclient://genre/vod/2")))
        assertTrue(host.screen(), host.waitFor { host.route() == "vod/{genre_id}" && "Comedy" in host.texts() })
        // Only the linked genre's rows show, so the other genre's name must be absent.
        assertTrue(host.screen(), "Action" !in host.texts())
    }

    @Test
    fun theMyListButtonSavesAFilmAndTheDetailHasItsShareText() {
        val host = film("Fast Lane")
        // The share text is read from the detail view model's loaded state, not from the screen.
        assertEquals("Watch Fast Lane with me", fragments(host).filterIsInstance<DetailFragment>().single().viewModel.state.value.getOrNull()!!.shareText)
        host.focus("Add to My list", "RIGHT")
        host.press("OK")
        // The button's label flips once the save succeeds, and focus stays on it.
        assertTrue(host.screen(), host.waitFor { "Remove from My list" in host.texts() })
        // saved on the stand-in: the home's My list row holds it
        host.press("BACK")
        host.press("BACK")
        host.focus("Home")
        assertTrue(host.screen(), host.waitFor { "Fast Lane" in host.texts() })
    }

    @Test
    fun buyOpensThePurchasePage() {
        val host = film("Dark Harbor")
        host.focus("Buy", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("web_view/") == true })
        // the portal's purchase page, told nothing about the film
        assertEquals(server.baseUrl() + "portal/purchase", arguments(host)!!.getString("url"))
        // Both the page and the URL that closes it are built on the server's base URL.
        assertEquals(server.baseUrl() + "portal/purchase/close", arguments(host)!!.getString("close_url"))
    }

    @Test
    fun anEventIsRecordedAndTheRecordingRemoved() {
        // OK on Record sets the recording, and the button then reads Remove recording.
        val host = nextEvent()
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Remove recording" in host.texts() })
        // The same focused button toggles back: a second OK removes the recording and restores
        // Record.
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Record" in host.texts() })
    }

    @Test
    fun aRecordingTheServerRefusesLeavesTheEventUnrecorded() {
        // an hour's event, and half an hour of recording minutes
        val host = nextEvent("saver", "saver1")
        host.press("OK")
        // The server's refusal shows only as this toast, so the Record button's label is checked
        // afterwards.
        assertTrue(host.screen(), host.waitFor { ShadowToast.getTextOfLatestToast() == "The recording is longer than allowed." })
        assertTrue(host.screen(), "Record" in host.texts())
    }

    @Test
    fun aFilmThatDoesNotExistShowsAnError() {
        session.setToken(token())
        // The deep link names a VOD id the server does not know, yet the detail route still opens.
        val host = TvHost().start(Intent(Intent.ACTION_VIEW, Uri.parse("iptvclient://VOD/detail/999")))
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true })
        val error = host.activity!!.findViewById<TextView>(R.id.textViewError)!!
        // The error view must become visible with a non-blank message once loading fails.
        assertTrue(host.screen(), host.waitFor { error.isShown && error.text.isNotBlank() })
    }

    @Test
    fun aCategoryPagePlaysItsFeaturedFilm() {
        val host = film("Laugh Track")
        host.focus("Comedy", "RIGHT")
        host.press("OK")
        // the Comedy page features its first film: Play, with its description
        assertTrue(host.screen(), host.waitFor { arguments(host)?.getString("item_type") == "Category" && "Play A comedy of errors." in host.texts() })
        host.focus("Play A comedy of errors.", "RIGHT")
        host.press("OK")
        // 102 is Laugh Track's id, so the featured film played is the first film of the Comedy
        // page.
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true && playingFilm(host) == 102L })
    }

    @Test
    fun aSeriesEventsDetailOpensItsSeriesPage() {
        val host = section("TV guide")
        // along News 24's events (its programmes take turns by the hour) to World Report's, a programme of a series
        fun texts(view: View?): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        // RIGHT is pressed on each poll until the focused guide cell holds World Report's title.
        assertTrue(host.screen(), host.waitFor { "World Report" in texts(host.activity!!.window.decorView.findFocus()) || run { host.press("RIGHT"); false } })
        host.press("OK")
        // its description, its genre line, its score as the IMDb badge, its actors and its series button
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true &&
            host.texts().containsAll(listOf("World Report on channel 1", "News", "8.2/10", "Actors: A. Anchor, B. Reporter")) })
        host.focus("World Report", "RIGHT")
        host.press("OK")
        // The series button leads to a category page, and the next check shows it is category 1,
        // the one holding the Action films.
        assertTrue(host.screen(), host.waitFor { arguments(host)?.getString("item_type") == "Category" && "Action" in host.texts() })
        assertEquals(1L, arguments(host)!!.getLong("item_id"))
    }
}

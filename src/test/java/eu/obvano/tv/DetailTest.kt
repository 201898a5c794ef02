package eu.obvano.tv

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.DetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The VOD catalogue, detail, my list, share text and recordings (issue 11), as the `family` account. */
class DetailTest : StandInTest() {
    /** The catalogue's film [title], the Action row's first or second, opened: focus on the detail's first button. */
    private fun film(title: String): TvHost {
        val host = section("Movies and series")
        // from the menu into the rows, once they are there
        assertTrue(host.screen(), host.waitFor { host.press("RIGHT"); host.screen().substringAfterLast("focus:").contains("HomeCardView") })
        // the row shows the focused card's title: Fast Lane comes first, Dark Harbor after it
        assertTrue(host.screen(), host.waitFor { title in host.texts() || run { host.press(if (title == "Fast Lane") "LEFT" else "RIGHT"); false } })
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && title in host.texts() && "More like this" in host.texts() })
        return host
    }

    /** The guide's event after the one on air (News 24), its detail open as [login], focus on its Record button. */
    private fun nextEvent(login: String = "family", password: String = "family1"): TvHost {
        val host = section("TV guide", login, password)
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && "Record" in host.texts() })
        host.focus("Record", "RIGHT")
        return host
    }

    @Test
    fun aFilmOfTheCatalogueOpensPlaysAndOffersTheNextItems() {
        val host = film("Fast Lane")
        assertTrue(host.screen(), host.texts().containsAll(listOf("Action • US • 2021", "Actors: A. Actor", "Play")))
        host.focus("Play", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true })
        assertEquals("VOD", arguments(host)!!.getString("item_type"))
        assertEquals(101L, arguments(host)!!.getLong("item_id"))
        // the film's stream ends (its twenty seconds play in real time): the next items (the same genre's film first) are offered
        assertTrue(host.screen(), host.waitFor(60000) { host.settle(500); playerRoute(host)?.startsWith("next_playback_items") == true && "Dark Harbor" in host.texts() })
    }

    @Test
    fun theMyListButtonSavesAFilmAndTheDetailHasItsShareText() {
        val host = film("Fast Lane")
        assertEquals("Watch Fast Lane with me", fragments(host).filterIsInstance<DetailFragment>().single().viewModel.state.value.getOrNull()!!.shareText)
        host.focus("Add to My list", "RIGHT")
        host.press("OK")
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
        assertEquals(server.baseUrl() + "portal/purchase/close", arguments(host)!!.getString("close_url"))
    }

    @Test
    fun anEventIsRecordedAndTheRecordingRemoved() {
        val host = nextEvent()
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Remove recording" in host.texts() })
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Record" in host.texts() })
    }

    @Test
    fun aRecordingTheServerRefusesLeavesTheEventUnrecorded() {
        // an hour's event, and half an hour of recording minutes
        val host = nextEvent("saver", "saver1")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { ShadowToast.getTextOfLatestToast() == "The recording is longer than allowed." })
        assertTrue(host.screen(), "Record" in host.texts())
    }

    @Test
    fun aFilmThatDoesNotExistShowsAnError() {
        session.setToken(token())
        val host = TvHost().start(Intent(Intent.ACTION_VIEW, Uri.parse("iptvclient://VOD/detail/999")))
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true })
        val error = host.activity!!.findViewById<TextView>(R.id.textViewError)!!
        assertTrue(host.screen(), host.waitFor { error.isShown && error.text.isNotBlank() })
    }
}

package eu.obvano.tv

import android.media.tv.TvContract.Channels.TYPE_DVB_C
import android.media.tv.TvContract.Channels.TYPE_DVB_T
import androidx.fragment.app.FragmentActivity
import app.account.menu.LinkItem
import app.screens.ItemClickRouter
import app.screens.MainFragment
import app.tv.actions.SystemSettingsAction
import br.yplay.yplaytv.R
import eu.obvano.tv.activities.SystemSettingsActivity
import eu.obvano.tv.fragments.AccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The account menu, log-out, the system settings behind their PIN and the DVB regions, as the `family` account. */
class AccountTest : StandInTest() {
    /** Logged in, the player closed, the main menu's Settings entry chosen: the account screen, its profile card first. */
    private fun account(): TvHost {
        val host = main()
        host.press("LEFT")
        host.focus("Settings")
        host.press("OK")
        // Passes only once the first visible text is the profile name; `host.screen()` is the
        // message shown on failure.
        assertTrue(host.screen(), host.waitFor { host.texts().firstOrNull() == "Family" })
        return host
    }

    @Test
    fun theAccountMenuShowsTheProfileAndChangesIt() {
        val host = account()
        host.focus("Profile", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("profile_selection") == true })
    }

    @Test
    fun logOutReturnsToTheLogin() {
        val host = account()
        host.focus("Log out", "RIGHT")
        host.press("OK")
        // The first OK opens a confirmation route, and the second OK confirms it.
        assertTrue(host.screen(), host.waitFor { host.route() == "logout_confirmation" })
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("login") == true })
        // A completed log-out leaves neither a token nor a profile id in the session.
        assertNull(session.token)
        assertNull(session.profileId)
    }

    @Test
    fun theSystemSettingsOpenBehindTheirPin() {
        val host = account()
        // the account menu's system settings entry, which this build's rows don't show
        click(host, SystemSettingsAction(host.activity!!))
        assertEquals("system_settings_pin/{pin}", host.route())
        for (digit in "1234") host.press(digit.toString())
        // The route is still the PIN pattern after a wrong PIN, so 1234 is refused and 4321 is
        // accepted.
        assertEquals("system_settings_pin/{pin}", host.route())
        for (digit in "4321") host.press(digit.toString())
        // Success is seen only through the last intent that was started, which names
        // SystemSettingsActivity.
        assertEquals(SystemSettingsActivity::class.java.name, host.started.last().component?.className)
    }

    @Test
    fun aDvbRegionIsChosenForEachNetworkInTurn() {
        val host = account()
        // the account menu's region entry, which no first-commit row lists, here with a second network to chain to
        click(host, LinkItem(R.id.action_dvb_regions_selection.toLong(), null, listOf(TYPE_DVB_C, TYPE_DVB_T)))
        assertTrue(host.screen(), host.waitFor { "South" in host.texts() })
        host.focus("South")
        host.press("OK")
        // After South is chosen for the first network, the second network's regions replace the
        // list, so South is no longer there.
        assertTrue(host.screen(), host.waitFor { "Capital" in host.texts() && "South" !in host.texts() })
        host.focus("None")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("main?") == true })
        // Only after the last network is answered does the app return to main and show the
        // "selected" toast.
        assertEquals(host.activity!!.getString(R.string.label_dvb_regions_selected), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRegionThatCannotBeStoredLeavesTheRegionsShown() {
        val host = account()
        click(host, LinkItem(R.id.action_dvb_regions_selection.toLong(), null, listOf(TYPE_DVB_C)))
        assertTrue(host.screen(), host.waitFor { "South" in host.texts() })
        // With `device/update` failing, the chosen region can't be saved.
        server.breakDown("device/update")
        host.focus("South")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { ShadowToast.getTextOfLatestToast() != null })
        // After the failure a toast appears and the region list stays on screen.
        assertTrue(host.screen(), host.texts().containsAll(listOf("None", "South")))
    }

    /** [item] clicked in the account menu as its rows' click listener does. */
    private fun click(host: TvHost, item: Any) {
        // The route is the activity's nav host, then its primary fragment (MainFragment), then the
        // menu nav host inside it, then its primary fragment (AccountFragment).
        val main = (host.activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_container_view)!!.childFragmentManager.primaryNavigationFragment as MainFragment
        val fragment = main.childFragmentManager.findFragmentById(R.id.menuNavHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as AccountFragment
        ItemClickRouter(fragment, 0).onItemClicked(null, item, null, null)
        // settle() lets the navigation started by the click finish before the caller asserts.
        host.settle()
    }
}

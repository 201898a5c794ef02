/*
 * Checks profile choice for an account with an unlocked Main profile and a PIN-locked Kids
 * profile. It tests which card shows the lock, that the right PIN selects Kids and starts the
 * player, and that a wrong PIN leaves the PIN screen up with no profile chosen. profileChoice and
 * kidsPin build on each other: each stores a token for the demo credentials, starts the host and
 * waits for its route, so every test begins from a known screen. locks walks the whole view tree
 * from the window's decor view and collects each ProfileCard's name together with the visibility
 * of its lock icon.
 */
package eu.obvano.tv

import android.view.View
import android.view.ViewGroup
import app.tv.cards.ProfileCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Profiles and PINs, from the start of the stand-in's `demo` account: profiles Main and Kids (PIN 1234). */
class ProfileTest : StandInTest() {
    /** The profile choice of a stored session. */
    private fun profileChoice(): TvHost {
        session.setToken(token("demo", "demo123"))
        val host = TvHost().start()
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("profile_selection") == true })
        return host
    }

    /** The PIN screen of the locked profile Kids, chosen on the profile choice of a stored session. */
    private fun kidsPin(): TvHost {
        val host = profileChoice()
        host.focus("Kids", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("pin?") == true })
        return host
    }

    /** The profile cards under [view]: each profile's name, and whether its card shows the PIN lock. */
    private fun locks(view: View): Map<String, Boolean> = when (view) {
        is ProfileCard -> mapOf(view.binding.textViewProfileName.text.toString() to (view.binding.imageViewPinLock.visibility == View.VISIBLE))
        is ViewGroup -> (0 until view.childCount).fold(emptyMap()) { all, i -> all + locks(view.getChildAt(i)) }
        else -> emptyMap()
    }

    @Test
    fun theLockedProfileShowsItsLock() {
        val host = profileChoice()
        // The cards load after the route switches, so the test waits for both names before
        // comparing the map.
        assertTrue(host.screen(), host.waitFor { locks(host.activity!!.window.decorView).size == 2 })
        assertEquals(mapOf("Main" to false, "Kids" to true), locks(host.activity!!.window.decorView))
    }

    @Test
    fun aLockedProfileIsChosenWithItsPin() {
        val host = kidsPin()
        for (digit in "1234") host.press(digit.toString())
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true })
        // After the right PIN, the session holds Kids as profile id 2.
        assertEquals(2L, session.profileId)
    }

    @Test
    fun aWrongPinIsRefused() {
        val host = kidsPin()
        for (digit in "1111") host.press(digit.toString())
        // A refusal brings no route change to wait for, so the test lets three seconds pass and
        // then checks that nothing moved on.
        host.settle(3000)
        assertTrue(host.route()!!.startsWith("pin?"))
        assertNull(session.profileId)
    }
}

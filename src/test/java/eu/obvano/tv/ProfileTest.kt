package eu.obvano.tv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Profiles and PINs (issue 8), from the start of the stand-in's `demo` account: profiles Main and Kids (PIN 1234). */
class ProfileTest : StandInTest() {
    /** The PIN screen of the locked profile Kids, chosen on the profile choice of a stored session. */
    private fun kidsPin(): TvHost {
        session.setToken(token("demo", "demo123"))
        val host = TvHost().start()
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("profile_selection") == true })
        host.focus("Kids", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("pin?") == true })
        return host
    }

    @Test
    fun aLockedProfileIsChosenWithItsPin() {
        val host = kidsPin()
        for (digit in "1234") host.press(digit.toString())
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true })
        assertEquals(2L, session.profileId)
    }

    @Test
    fun aWrongPinIsRefused() {
        val host = kidsPin()
        for (digit in "1111") host.press(digit.toString())
        host.settle(3000)
        assertTrue(host.route()!!.startsWith("pin?"))
        assertNull(session.profileId)
    }
}

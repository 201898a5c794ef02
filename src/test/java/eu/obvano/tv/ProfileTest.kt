package eu.obvano.tv

import app.account.UserSession
import app.repository.SmsRepository
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.Config

/** Profiles and PINs (issue 8), from the start of the stand-in's `demo` account: profiles Main and Kids (PIN 1234). */
@RunWith(TvRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ProfileTest {
    private lateinit var server: BackendServer

    @Before
    fun up() {
        server = BackendServer.start(8080)
    }

    @After
    fun down() {
        TvHost.stopAll()
        server.stop()
        stopKoin()
    }

    private val session get() = get<UserSession>(UserSession::class.java)

    /** The PIN screen of the locked profile Kids, chosen on the profile choice of a stored session. */
    private fun kidsPin(): TvHost {
        session.setToken(runBlocking { get<SmsRepository>(SmsRepository::class.java).login("demo", "demo123").token })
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

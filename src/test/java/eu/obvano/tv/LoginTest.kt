/*
 * Starts the app from scratch for each login path and checks where it lands: a provider looked up
 * by MAC address or by name, login and password, MAC, QR and device-code logins, and their
 * failures. loggedIn counts a login as done once the player route or the profile selection shows,
 * waiting up to 30 s. loginScreen starts the app and waits for the Log in button. The DeviceMac
 * annotation gives a test its device's MAC address, and the server's data decides which addresses
 * and accounts exist.
 */
package eu.obvano.tv

import android.widget.ImageView
import app.detail.ProviderManager
import backend.BackendServer
import br.yplay.yplaytv.R
import eu.obvano.tv.TvRunner.DeviceMac
import eu.obvano.tv.activities.MainActivity
import eu.obvano.tv.activities.MultivendorProviderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Provider choice and the five logins, each from the start against the stand-in. */
class LoginTest : StandInTest() {
    /** Logged in: the main screen, over which the start channel plays, or the choice of the account's profiles. */
    private fun TvHost.loggedIn() =
        waitFor(30000) { route()?.startsWith("player?") == true || route()?.startsWith("profile_selection") == true }

    /** The login screen, from a first start. */
    private fun loginScreen(): TvHost = TvHost().start().apply { waitFor { "Log in" in texts() } }

    @Test
    @DeviceMac("00:1A:2B:3C:4D:5F")
    fun aProviderIsFoundByTheDevicesMacAddress() {
        ProviderManager.shared.providerState.value = null // as a multivendor build starts
        val host = TvHost().start()
        assertTrue(host.screen(), host.loggedIn())
        // host.started lists the activities started, in order: the provider activity first, then
        // the main one.
        assertEquals(listOf(MultivendorProviderActivity::class.java.name, MainActivity::class.java.name),
            host.started.map { it.component?.className })
        assertEquals("Demo TV", ProviderManager.shared.providerState.value?.name)
    }

    @Test
    @DeviceMac("00:00:00:00:00:01")
    fun anUnknownMacAddressIsShownOnTheErrorScreen() {
        ProviderManager.shared.providerState.value = null
        val host = TvHost().start()
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("session_error") == true })
        assertTrue(host.texts().toString(), host.texts().any { "00:00:00:00:00:01" in it })
        // The provider state stays null when the address matches no provider.
        assertEquals(null, ProviderManager.shared.providerState.value)
    }

    @Test
    fun theProviderSettingsLookUpTheProviderTypedIn() {
        val host = loginScreen()
        host.focus("Provider")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route() == "provider" })
        host.focus("Provider")
        host.press("OK")
        // The typed provider name is looked up, and the provider state takes its result.
        host.press("text=Demo TV")
        assertTrue(host.screen(), host.waitFor { ProviderManager.shared.providerState.value?.name == "Demo TV" })
        // the app starts again with the provider
        assertTrue(host.screen(), host.waitFor { host.started.lastOrNull()?.component?.className == MainActivity::class.java.name })
    }

    /**
     * Focuses the login field, types both values and submits. The password needs no focus of its
     * own, because the keyboard moves on to it.
     */
    private fun TvHost.typeLogin(login: String, password: String) {
        focus("Login")
        press("OK")
        press("text=$login") // the keyboard's next key goes on to the password
        press("text=$password")
        focus("Log in")
        press("OK")
    }

    @Test
    fun logInWithLoginAndPassword() {
        val host = loginScreen()
        host.typeLogin("family", "family1")
        assertTrue(host.screen(), host.loggedIn())
    }

    @Test
    fun theLoginScreenComesBackFromALoginMethod() {
        val host = loginScreen()
        host.focus("Provider")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route() == "provider" })
        host.press("BACK")
        // BACK from the provider screen returns to the login screen, which must still accept a
        // login afterwards.
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("login") == true })
        host.typeLogin("demo", "demo123")
        assertTrue(host.screen(), host.loggedIn())
    }

    @Test
    fun anEmptyFieldAndAWrongPasswordShowTheirMessages() {
        val host = loginScreen()
        host.focus("Log in")
        host.press("OK")
        // The toast is read without any wait, so it must already show right after OK.
        assertEquals("Login is required.", ShadowToast.getTextOfLatestToast())
        host.typeLogin("family", "wrong")
        assertTrue(host.screen(), host.waitFor { ShadowToast.getTextOfLatestToast() == "Incorrect login or password." })
        // A wrong password leaves the app on the login route.
        assertTrue(host.route()!!.startsWith("login"))
    }

    @Test
    @DeviceMac("00:1A:2B:3C:4D:60")
    fun macLoginWaitsUntilTheDeviceIsRegistered() {
        // the device is not registered yet: the start's MAC login fails, and the login screen offers it
        val host = loginScreen()
        host.focus("Log in with MAC address")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.texts().any { "00:1A:2B:3C:4D:60" in it } })
        // For four seconds the screen must stay on the MAC login while the device is still
        // unregistered.
        host.settle(4000)
        assertTrue(host.route()!!.startsWith("mac_login"))
        server.registerMac("demo", "00:1A:2B:3C:4D:60") // by the operator
        assertTrue(host.screen(), host.loggedIn())
    }

    @Test
    fun qrLoginLogsInOnceThePhoneConfirms() {
        val host = loginScreen()
        host.focus("Log in with QR code")
        host.press("OK")
        // the code shows until the stand-in's phone confirms, at its next poll (a fast one can leave the screen first)
        assertTrue(host.screen(), host.waitFor {
            // Either the QR image has been drawn, or the route has already left login.
            host.activity?.findViewById<ImageView>(R.id.imageViewQrCode)?.drawable != null || host.route()?.startsWith("login") != true
        })
        assertTrue(host.screen(), host.loggedIn())
    }

    @Test
    fun googleDeviceCodeLogin() {
        val host = loginScreen()
        host.focus("Continue with Google")
        host.press("OK")
        // A text containing /device shows the code and where to enter it.
        assertTrue(host.screen(), host.waitFor { host.texts().any { "/device" in it } })
        // the user enters the code on another device: approved at the stand-in's next poll
        assertTrue(host.screen(), host.loggedIn())
    }

    @Test
    fun facebookDeviceCodeLogin() {
        val host = loginScreen()
        host.focus("Continue with Facebook")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.texts().any { "/device" in it } })
        assertTrue(host.screen(), host.loggedIn())
    }

    @Test
    fun anExpiredDeviceCodeDoesNotLogIn() {
        server.stop()
        // Rewrites the server's data so that device codes expire at once, then restarts the server
        // on the same port with that data.
        val data = BackendServer::class.java.getResourceAsStream("data.json")!!.readBytes().decodeToString()
            .replace("\"expires_in\": 1800", "\"expires_in\": 0")
        server = BackendServer.start(8080, File.createTempFile("data", ".json").apply { writeText(data) }.path)
        val host = loginScreen()
        host.focus("Continue with Google")
        host.press("OK")
        // loggedIn must time out, and the screen stays on the Google login route.
        assertFalse(host.screen(), host.loggedIn())
        assertTrue(host.route()!!.startsWith("google_login"))
    }
}

package eu.obvano.tv

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** App preferences, connection diagnostics and supported decoders, from the login screen's menu, drawn as the start draws. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest : StandInTest() {
    /**
     * The login screen must be up before focus() presses keys, since a key needs a focused view;
     * the assertion makes the preferences screen a precondition for every test that calls this.
     */
    private fun appPreferences(): TvHost {
        val host = TvHost().start()
        host.waitFor { "Log in" in host.texts() }
        host.focus("App preferences")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Stop playback after" in host.texts() })
        return host
    }

    /** The focus on the preference row that shows [title]: the row itself, not the list (whose first text is its first row's). */
    private fun TvHost.row(title: String) {
        focus(title)
        val focused = activity!!.window.decorView.findFocus()
        // findFocus can return null, and the safe call turns that case into a failed assertion
        // rather than an exception.
        assertTrue(screen(), focused !is RecyclerView && focused?.parent is RecyclerView)
    }

    @Test
    fun thePlaybackTimeoutIsChosenFromItsList() {
        val host = appPreferences()
        host.row("Stop playback after")
        host.press("OK")
        host.focus("1 hour")
        host.press("OK")
        // back on the preferences, whose summary shows the choice
        assertEquals(host.screen(), "1 hour", host.texts().getOrNull(host.texts().indexOf("Stop playback after") + 1))
    }

    @Test
    fun connectionDiagnosticsTestTheServers() {
        val host = appPreferences()
        host.row("Connection diagnostics")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Run again" in host.texts() })
        val texts = host.texts()
        // Each server's status is the text shown just before its URL, so indexOf minus one reads
        // it; a missing URL gives index -2 and an out-of-bounds failure.
        assertEquals(texts.toString(), "OK", texts[texts.indexOf(server.baseUrl() + "sms/") - 1])
        assertEquals(texts.toString(), "OK", texts[texts.indexOf(server.baseUrl() + "mw/") - 1])
    }

    @Test
    fun aServerThatDoesNotAnswerIsReported() {
        val host = appPreferences()
        server.stop()
        host.row("Connection diagnostics")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Run again" in host.texts() })
        val texts = host.texts()
        assertTrue(texts.toString(), texts[texts.indexOf(server.baseUrl() + "sms/") - 1] != "OK")
    }

    @Test
    fun supportedDecodersListTheCodecCategories() {
        val host = appPreferences()
        host.row("Supported decoders")
        host.press("OK")
        // These names are the two decoders that TvHost.start registers for the TV.
        assertTrue(host.screen(), host.waitFor { host.texts().containsAll(listOf("Audio", "c2.android.aac.decoder", "Video", "c2.android.avc.decoder")) })
    }

    @Test
    fun theHiddenCode5701OpensTheSystemSettings() {
        val settings = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.tv.settings"; name = "$packageName.MainSettings" }
        }
        // Without this entry the package manager finds no activity for the settings intent; with
        // it, the start is recorded in the host's started list, whose last entry is checked.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_SETTINGS), settings)
        val host = appPreferences()
        // Each character is sent as its own digit key, in order.
        for (digit in "5701") host.press(digit.toString())
        assertEquals(Settings.ACTION_SETTINGS, host.started.last().action)
    }
}

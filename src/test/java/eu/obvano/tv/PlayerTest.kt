package eu.obvano.tv

import android.os.Looper
import android.view.View
import androidx.leanback.widget.Action
import androidx.leanback.widget.PlaybackControlsRow
import androidx.preference.PreferenceManager
import app.player.ExoPlayerSession
import com.google.android.exoplayer2.Player
import app.player.FailoverPlayer
import app.player.PlaybackOverlayState
import app.player.PlaybackTarget
import app.player.PlayerController
import app.playback.ChangeAudioAction
import app.playback.SkipToLiveAction
import app.screens.PlayerFragment
import eu.obvano.tv.fragments.PlaybackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The player (issue 12), as the `family` account, from the startup channel News 24. */
class PlayerTest : StandInTest() {
    private fun controller(host: TvHost): PlayerController = fragments(host).filterIsInstance<PlayerFragment>().single().playerController

    /** The ExoPlayer of the failover player's unicast session. */
    private fun exoPlayer(host: TvHost) = ((controller(host).playerControl as FailoverPlayer).secondary as ExoPlayerSession).exoPlayer

    /** Logged in: the startup channel's stream plays. */
    private fun player(): TvHost =
        player { controller(it).state.value is PlaybackOverlayState.Playing && exoPlayer(it).playbackState == Player.STATE_READY }

    @Test
    fun theLiveStreamOfTheStartupChannelReachesExoPlayer() {
        val host = player()
        val exoPlayer = exoPlayer(host)
        assertEquals(server.baseUrl() + "edge1/live/1/stream.mkv", exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(exoPlayer.playWhenReady)
        // the heartbeat reports the unicast playback five seconds after the start
        assertTrue(host.waitFor { later(host); server.beats("logger/beat_unicast") > 0 })
    }

    @Test
    fun aStreamWhoseEdgeFailsPlaysFromTheNextEdgeWhenTunedAgain() {
        server.breakDown("edge1")
        val host = player { controller(it).state.value is PlaybackOverlayState.ErrorState }
        // the failed edge goes back to the server as non-preferred
        host.press("1")
        assertTrue(host.screen(), host.waitFor { exoPlayer(host).playbackState == Player.STATE_READY })
        assertEquals(server.baseUrl() + "edge2/live/1/stream.mkv", exoPlayer(host).currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun aHeartbeatThatTheServerRefusesShowsItsReasonOnTheOverlay() {
        // another device of the account (one stream at a time) watches already
        val beat = URL(server.baseUrl() + "mw/logger/beat_unicast").openConnection() as HttpURLConnection
        beat.requestMethod = "POST"
        beat.doOutput = true
        beat.setRequestProperty("Authorization", "Bearer " + token())
        beat.setRequestProperty("Content-Type", "application/json")
        beat.outputStream.use { it.write("{}".toByteArray()) }
        assertEquals(200, beat.responseCode)
        player { later(it); "Too many devices are watching at the same time." in it.texts() }
        assertEquals(1, server.beats("logger/beat_unicast")) // the other device's alone
    }

    /** Five seconds of the app's time go by. */
    private fun later(host: TvHost) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        host.settle(200)
    }

    /** [action] clicked in the controls row, as the row's click listeners take it. */
    private fun click(host: TvHost, action: Action) {
        fragments(host).filterIsInstance<PlaybackFragment>().single().actionsClickListeners.forEach { it.onItemClicked(null, action, null, null) }
        host.settle()
    }

    @Test
    fun thePreviousEventPlaysFromItsStartAndSkipToLiveReturns() {
        val host = player()
        val live = controller(host).target.value as PlaybackTarget.TvTarget
        click(host, PlaybackControlsRow.SkipPreviousAction(host.activity))
        val previous = { controller(host).target.value as PlaybackTarget.TvTarget }
        assertTrue(host.waitFor { previous().eventStart!!.before(live.eventStart) && controller(host).state.value is PlaybackOverlayState.Playing })
        // the catch-up stream starts with the previous event
        assertEquals(previous().eventStart!!.time / 1000, (controller(host).state.value as PlaybackOverlayState.Playing).stream.start!!.toLong())
        click(host, SkipToLiveAction(host.activity))
        assertTrue(host.waitFor { previous().eventId == live.eventId && (controller(host).state.value as? PlaybackOverlayState.Playing)?.stream?.start == null })
    }

    @Test
    fun anAudioTrackIsChosenAndSavedToTheProfile() {
        val host = player()
        click(host, ChangeAudioAction(host.activity))
        assertTrue(host.screen(), host.waitFor { playerRoute(host)?.startsWith("track_selection") == true && "German" in host.texts() })
        host.focus("German")
        host.press("OK")
        assertTrue(host.waitFor { exoPlayer(host).currentTracks.groups.single { it.isSelected }.getTrackFormat(0).language == "de" })
        // AudioTextTrackChangedWorker saves the channel's language to the profile
        assertTrue(host.waitFor { host.settle(500); server.profileSetting("family", "profile/update_audio_track") != null })
        assertEquals(mapOf("language" to "de", "channels_id" to 1L), server.profileSetting("family", "profile/update_audio_track"))
    }

    @Test
    fun theEventOnAirIsRecordedAndTheRecordingRemovedFromThePlayer() {
        val host = player()
        assertTrue(host.screen(), host.waitFor { "Record" in host.texts() })
        host.press("DOWN") // the event's row below the controls
        host.focus("Record", "LEFT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Remove recording" in host.texts() })
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Record" in host.texts() })
    }

    @Test
    fun aChannelOutsideThePackageShowsTheLockedPlaceholder() {
        val host = player()
        host.press("3")
        // no stream is asked for: the vendor's placeholder image stands in the overlay
        assertTrue(host.screen(), host.waitFor {
            (controller(host).state.value as? PlaybackOverlayState.LockedAsset)?.placeholder?.imageUrl == server.baseUrl() + "img/locked.png"
        })
    }

    @Test
    fun aRadioChannelShowsItsLogoBackground() {
        val host = player()
        host.press("5")
        host.press("0")
        val playback = { fragments(host).filterIsInstance<PlaybackFragment>().single() }
        assertTrue(host.screen(), host.waitFor { playback().radioBackgroundView.visibility == View.VISIBLE })
    }

    @Test
    fun withoutInputThePlayerAsksWhetherSomeoneStillWatches() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("pref_playback_timeout", "1").commit()
        val host = player()
        // a minute goes by (the timeout may have come while the stream started)
        assertTrue(host.screen(), host.waitFor { later(host); playerRoute(host) == "playback_timeout" })
    }
}

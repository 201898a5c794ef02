package eu.obvano.tv

import android.graphics.drawable.BitmapDrawable
import android.media.tv.TvContract
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Action
import androidx.leanback.widget.PlaybackControlsRow
import androidx.preference.PreferenceManager
import app.player.ExoPlayerSession
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.SubtitleView
import app.player.FailoverPlayer
import app.player.PlaybackOverlayState
import app.player.PlaybackTarget
import app.player.PlayerController
import app.player.TvInputLocator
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

/** The player, as the `family` account, from the startup channel News 24. */
class PlayerTest : StandInTest() {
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

    @Test
    fun theControlsRowPlaysThePreviousAndTheNextEventAndLive() {
        val host = player()
        val target = { controller(host).target.value as? PlaybackTarget.TvTarget }
        // the stream that plays: the archive from a time (seconds) or, null, live; the start of the target's event
        val from = { (controller(host).state.value as? PlaybackOverlayState.Playing)?.stream?.url?.substringAfter("?from=", "null")?.toLongOrNull() }
        val eventStart = { target()?.eventStart?.time?.div(1000) }
        assertTrue(host.waitFor { eventStart() != null })
        val live = target()!!
        pressInRow<PlaybackControlsRow.SkipPreviousAction>(host)
        // the previous event, from its start
        assertTrue(host.screen(), host.waitFor { target()?.eventId != live.eventId && from() != null && from() == eventStart() })
        assertTrue(eventStart()!! < live.eventStart!!.time / 1000)
        pressInRow<PlaybackControlsRow.SkipNextAction>(host)
        // the event on air, from its start
        assertTrue(host.screen(), host.waitFor { target()?.eventId == live.eventId && from() == eventStart() })
        pressInRow<SkipToLiveAction>(host)
        assertTrue(host.screen(), host.waitFor { target()?.eventId == live.eventId && from() == null })
    }

    @Test
    fun anAudioTrackIsChosenAndSavedToTheProfile() {
        val host = player()
        pressInRow<ChangeAudioAction>(host, secondary = true)
        assertTrue(host.screen(), host.waitFor { playerRoute(host)?.startsWith("track_selection") == true && "German" in host.texts() })
        host.focus("German")
        host.press("OK")
        assertTrue(host.waitFor { exoPlayer(host).currentTracks.groups.single { it.isSelected }.getTrackFormat(0).language == "de" })
        // AudioTextTrackChangedWorker saves the channel's language to the profile
        assertTrue(host.waitFor { host.settle(500); server.profileSetting("family", "profile/update_audio_track") != null })
        assertEquals(mapOf("language" to "de", "channels_id" to 1L), server.profileSetting("family", "profile/update_audio_track"))
        // one video profile: no video-quality button beside it
        val secondary = fragments(host).filterIsInstance<PlaybackFragment>().single().playbackGlue!!.controlsRow.secondaryActionsAdapter
        assertTrue((0 until secondary.size()).none { secondary.get(it) is PlaybackControlsRow.HighQualityAction })
    }

    @Test
    fun aDashFilmsVideoQualityIsChosenFromItsProfiles() {
        val host = film(place = 1)
        pressInRow<PlaybackControlsRow.HighQualityAction>(host, secondary = true)
        assertTrue(host.screen(), host.waitFor { playerRoute(host)?.startsWith("track_selection") == true && host.texts().containsAll(listOf("SD", "HD")) })
        host.focus("SD")
        host.press("OK")
        // the SD representation plays on, and stays the preferred bitrate
        val from = exoPlayer(host).currentPosition
        assertTrue(host.screen(), host.waitFor { exoPlayer(host).videoFormat?.bitrate == 1_500_000 && exoPlayer(host).currentPosition > from + 1000 })
        assertEquals(null, exoPlayer(host).playerError)
        assertEquals(1_500_000, controller(host).let { (it.playerControl as FailoverPlayer).secondary as ExoPlayerSession }.bitrateSession.preferredBitrate)
    }

    @Test
    fun aBroadcastChannelPlaysOverTheTunerUntilTheNextChannel() {
        val host = player()
        val row = { fragments(host).filterIsInstance<PlaybackFragment>().single().playbackGlue!!.controlsRow }
        val playPause = { row().primaryActionsAdapter.let { a -> (0 until a.size()).map(a::get) }.filterIsInstance<PlaybackControlsRow.PlayPauseAction>().singleOrNull() }
        controls(host, shown = false)
        host.press("UP")
        // Sport One: the controls show it playing (their button pauses), not in ExoPlayer: tuned to its row of the tuner's input
        assertTrue(host.screen(), host.waitFor {
            "Sport One" in host.texts() && playPause()?.index == PlaybackControlsRow.PlayPauseAction.INDEX_PAUSE && exoPlayer(host).playbackState == Player.STATE_IDLE
        })
        val tuned = host.provider.channels.single()
        assertEquals(listOf(TvInputLocator.supportedInputIds.first(), 8442, 1, 102), listOf(TvContract.Channels.COLUMN_INPUT_ID,
            TvContract.Channels.COLUMN_ORIGINAL_NETWORK_ID, TvContract.Channels.COLUMN_TRANSPORT_STREAM_ID, TvContract.Channels.COLUMN_SERVICE_ID).map { tuned.get(it) })
        // the tuner's two audio tracks: the audio button below the seek bar
        pressInRow<ChangeAudioAction>(host, secondary = true)
        assertTrue(host.screen(), host.waitFor { playerRoute(host)?.startsWith("track_selection") == true && host.texts().containsAll(listOf("English", "German")) })
        host.press("BACK")
        controls(host, shown = false)
        host.press("DOWN")
        // News 24 plays over ExoPlayer, and the tuned row is gone
        assertTrue(host.screen(), host.waitFor { "News 24" in host.texts() && exoPlayer(host).playbackState == Player.STATE_READY })
        assertTrue(host.provider.channels.isEmpty())
    }

    @Test
    fun aSubtitleLanguageIsChosenShownSavedAndTurnedOff() {
        val host = player()
        // the cues that the player's subtitle view draws over the video
        val subtitleView = fragments(host).filterIsInstance<PlaybackFragment>().single().subtitleView
        val cues = { (SubtitleView::class.java.getDeclaredField("cues").apply { isAccessible = true }.get(subtitleView) as List<*>?).orEmpty() }
        pressInRow<PlaybackControlsRow.ClosedCaptioningAction>(host, secondary = true)
        assertTrue(host.screen(), host.waitFor { playerRoute(host)?.startsWith("track_selection") == true && "German" in host.texts() })
        assertTrue(host.screen(), host.texts().containsAll(listOf("Off", "English", "German")))
        host.focus("German")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { later(host); cues().any { (it as Cue).text.toString().startsWith("Untertitel") } })
        // AudioTextTrackChangedWorker saves the channel's subtitle language to the profile
        assertTrue(host.waitFor { host.settle(500); server.profileSetting("family", "profile/update_subtitles_track") != null })
        assertEquals(mapOf("language" to "de", "channels_id" to 1L), server.profileSetting("family", "profile/update_subtitles_track"))
        pressInRow<PlaybackControlsRow.ClosedCaptioningAction>(host, secondary = true)
        assertTrue(host.screen(), host.waitFor { playerRoute(host)?.startsWith("track_selection") == true && "Off" in host.texts() })
        host.focus("Off")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { later(host); cues().isEmpty() })
    }

    @Test
    fun theChosenAudioAndSubtitleLanguagesComeBackWithTheChannel() {
        val host = player()
        val german = { route: String ->
            assertTrue(host.screen(), host.waitFor { playerRoute(host)?.startsWith("track_selection") == true && "German" in host.texts() })
            host.focus("German")
            host.press("OK")
            assertTrue(host.waitFor { host.settle(500); server.profileSetting("family", route) != null })
        }
        pressInRow<ChangeAudioAction>(host, secondary = true)
        german("profile/update_audio_track")
        pressInRow<PlaybackControlsRow.ClosedCaptioningAction>(host, secondary = true)
        german("profile/update_subtitles_track")
        // away to Sport One (the tuner) and back to News 24: its stream names the saved languages
        controls(host, shown = false)
        host.press("UP")
        assertTrue(host.screen(), host.waitFor { "Sport One" in host.texts() && exoPlayer(host).playbackState == Player.STATE_IDLE })
        controls(host, shown = false)
        host.press("DOWN")
        val audio = { exoPlayer(host).currentTracks.groups.singleOrNull { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }?.getTrackFormat(0)?.language }
        assertTrue(host.screen(), host.waitFor { "News 24" in host.texts() && exoPlayer(host).playbackState == Player.STATE_READY && audio() == "de" })
        val preferred = exoPlayer(host).trackSelectionParameters
        assertEquals(listOf("de", "de"), listOf(preferred.preferredAudioLanguages.single(), preferred.preferredTextLanguages.single()))
    }

    @Test
    fun theEventOnAirIsRecordedAndTheRecordingRemovedFromThePlayer() {
        val host = player()
        assertTrue(host.screen(), host.waitFor { controls(host, shown = true); "Record" in host.texts() })
        // the event's row below the controls: past the seek bar and the buttons under it
        host.focus("Play from the beginning")
        host.focus("Record", "RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Remove recording" in host.texts() })
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { "Record" in host.texts() })
    }

    @Test
    fun aFilmIsSeekedOnItsSeekBarAndFastForwarded() {
        val host = film()
        val row = fragments(host).filterIsInstance<PlaybackFragment>().single().playbackGlue!!.controlsRow
        // RIGHT on the seek bar seeks a hundredth of the film's twenty seconds on each time, the film standing still
        repeat(6) { host.press("RIGHT") }
        val chosen = row.currentPosition
        host.press("OK")
        // it plays on from there (played from 0:00 again, it would not be there yet)
        assertTrue(host.screen(), chosen >= 1000 && exoPlayer(host).currentPosition >= chosen)
        assertTrue(host.screen(), host.waitFor { exoPlayer(host).isPlaying })
        val before = exoPlayer(host).currentPosition
        pressInRow<PlaybackControlsRow.FastForwardAction>(host)
        assertTrue(host.screen(), exoPlayer(host).currentPosition >= before + 10000)
    }

    @Test
    fun aFilmsSeekShowsThumbnailsOfTheStandInsSheets() {
        val host = film()
        val row = fragments(host).filterIsInstance<PlaybackFragment>().single().playbackGlue!!.controlsRow
        repeat(6) { host.press("RIGHT") }
        // leanback's thumbs bar over the seek bar: tiles of the stand-in's sheets (640 wide, five tiles a row)
        val thumbs = host.activity!!.findViewById<ViewGroup>(androidx.leanback.R.id.thumbs_row)!!
        val bitmaps = { (0 until thumbs.childCount).mapNotNull { ((thumbs.getChildAt(it) as ImageView).drawable as? BitmapDrawable)?.bitmap } }
        assertTrue(host.screen(), host.waitFor { thumbs.isShown && bitmaps().isNotEmpty() })
        assertEquals(128, bitmaps().first().width)
        val chosen = row.currentPosition
        host.press("OK")
        assertTrue(host.screen(), chosen >= 1000 && exoPlayer(host).currentPosition >= chosen)
        assertTrue(host.screen(), host.waitFor { exoPlayer(host).isPlaying })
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
        // dialled once the screen has loaded (the event's row under the controls)
        assertTrue(host.screen(), host.waitFor { controls(host, shown = true); "Record" in host.texts() })
        // 5 and 0 as one number, within the entry's second (press() lets the app's time run on after each key)
        for (digit in listOf(KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_0)) {
            host.activity!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, digit))
            host.activity!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, digit))
        }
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

    @Test
    fun theTimeoutPromptCountsDownAgainWhenTheAppComesBack() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("pref_playback_timeout", "1").commit()
        val host = player()
        assertTrue(host.screen(), host.waitFor { later(host); playerRoute(host) == "playback_timeout" })
        // HOME, then the app again: the prompt counts down once more (unless the stream's start, loaded again, has
        // already cleared it, as it clears each overlay of the player)
        host.awayAndBack()
        val countDown = { host.texts().firstOrNull { it.startsWith("Playback will stop in") } }
        val shown = countDown()
        later(host)
        assertTrue(host.screen(), shown == null && playerRoute(host) == "empty" || countDown() != shown)
    }
}

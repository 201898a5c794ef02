package eu.obvano.tv

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import app.model.ItemType
import app.repository.EventRepository
import app.repository.RecommendationRepository
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.RowHeaderView
import app.player.FailoverPlayer
import app.player.PlaybackTarget
import app.screens.PlayerFragment
import app.screens.PlayerRowsFragment
import app.tv.cards.FullWidthCardView
import app.tv.presenters.HomeCardModelFullWidthPresenterWithPreview
import app.tv.presenters.ScalingRowPresenter
import app.home.model.ItemRow
import androidx.leanback.widget.Presenter
import ui.callbacks.CardSelectionCallback
import android.widget.FrameLayout
import br.yplay.yplaytv.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import eu.obvano.tv.fragments.YouTubePlayerFragment
import eu.obvano.tv.views.ReminderButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Date

/** The main menu, the home rows and what their cards open, as the `family` account. */
class HomeTest : StandInTest() {
    /** The home rows, focus on the first card of the stand-in's Highlights row (images, a video). */
    private fun highlights(): TvHost {
        val host = main()
        assertTrue(host.screen(), host.waitFor { "Live now" in host.texts() })
        host.press("RIGHT")
        // the row below the channels (rows load as focus nears them)
        assertTrue(host.screen(), host.waitFor { focusedRow(host) == "Highlights" || run { host.press("DOWN"); false } })
        return host
    }

    /** The header of the home row that holds the focus: the first row header among the focus's ancestors' views. */
    private fun focusedRow(host: TvHost): String? {
        fun header(view: View): RowHeaderView? = view as? RowHeaderView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { header(group.getChildAt(it)) } }
        var view: View? = host.activity!!.window.decorView.findFocus()
        while (view != null) {
            header(view)?.let { return it.text.toString() }
            view = view.parent as? View
        }
        return null
    }

    private fun webViews(view: View): List<WebView> =
        if (view is WebView) listOf(view) else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { webViews(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun theMainMenuOpensThePortalsSections() {
        val host = main()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Home", "Homepage", "Channels", "Radios", "TV guide")))
        // the portal's homepage, its placeholders filled, in the web view
        host.focus("Homepage")
        host.press("OK")
        assertTrue(mainRoute(host)!!.startsWith("web_view/"))
        val page = shadowOf(webViews(host.activity!!.window.decorView).single()).lastLoadedUrl
        assertEquals(server.baseUrl() + "portal/home", page)
    }

    @Test
    fun homeCardsOpenByTheirType() {
        val host = highlights()
        // a link that no screen of the app takes opens in the web view
        host.press("RIGHT")
        host.press("OK")
        assertTrue(host.route(), host.route()!!.startsWith("web_view/"))
        assertEquals(server.baseUrl() + "portal/offers", arguments(host)!!.getString("url"))
        host.press("BACK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("main?") == true })
        host.press("RIGHT")
        host.press("OK")
        assertTrue(host.route(), host.route()!!.startsWith("youtube/"))
        assertEquals("making-of-1", arguments(host)!!.getString("youtube_id"))
    }

    @Test
    fun aYouTubeVideoListsItsRelatedVideosZapsToOneAndOpensAWebPlayersVideo() {
        val host = highlights()
        host.press("RIGHT")
        host.press("RIGHT")
        host.press("OK")
        // the video's related videos (the stand-in's other video, Behind the scenes) below the controls, once their
        // request and the rows' diff (background threads) are done (on CI once not within 20 s)
        val rows = { fragments(host).filterIsInstance<YouTubePlayerFragment.PlaybackFragment>().singleOrNull()?.adapter?.size() }
        assertTrue("rows: ${rows()}\n" + host.screen(),
            host.waitFor(60000) { host.route()?.startsWith("youtube/") == true && "More like this" in host.texts() })
        host.press("DOWN")
        host.press("OK")
        val player = { fragments(host).filterIsInstance<YouTubePlayerFragment.PlaybackFragment>().single() }
        assertTrue(host.screen(), host.waitFor { player().youtubeId == "behind-the-scenes-1" })
        // the next card, a video of an embedded web player, opens that player
        host.press("RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route() == "xvideos/{xvideos_id}" })
        assertEquals("clip-601", arguments(host)!!.getString("xvideos_id"))
        // BACK leads to the home; the first video's row offers the other embedded web player's video after the first's
        host.press("BACK")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor(60000) { host.route()?.startsWith("youtube/") == true && "More like this" in host.texts() })
        host.press("DOWN")
        host.press("RIGHT")
        host.press("RIGHT")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route() == "pornhub/{pornhub_id}" })
        assertEquals("clip-602", arguments(host)!!.getString("pornhub_id"))
        assertTrue(shadowOf(webViews(host.activity!!.window.decorView).single()).lastLoadedUrl.endsWith("/embed/clip-602"))
    }

    @Test
    fun aMovieCardOpensItsDetail() {
        val host = main()
        assertTrue(host.screen(), host.waitFor { "Live now" in host.texts() })
        host.press("RIGHT")
        host.press("DOWN")
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("detail?") == true && "Actors: A. Actor" in host.texts() })
        assertTrue(host.screen(), host.texts().containsAll(listOf("Fast Lane", "Directors: D. Director", "Play")))
    }

    @Test
    fun aFilmLeftHalfwayIsResumedFromTheContinueWatchingRow() {
        val host = film()
        // paused past its second second, before its twenty seconds end, past the heartbeat's first beat (after 5 s), which reports its position
        assertTrue(host.screen(), host.waitFor { exoPlayer(host).currentPosition >= 2000 })
        pressInRow<PlaybackControlsRow.PlayPauseAction>(host)
        assertTrue(host.screen(), host.waitFor { server.beats("logger/beat_unicast") >= 1 })
        assertTrue(host.screen(), host.waitFor { host.press("BACK"); host.route()?.startsWith("main?") == true })
        // the stand-in's push made the app fetch the home rows again: the first one holds the film; OK plays it (no detail) from there
        host.press("LEFT")
        host.press("RIGHT")
        assertTrue(host.screen(), host.waitFor { focusedRow(host) == "Continue watching" || run { host.press("UP"); false } })
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { host.route()?.startsWith("player?") == true && exoPlayer(host).isPlaying })
        assertEquals(101L, arguments(host)!!.getLong("item_id"))
        // the stream's kept offset (seconds), where it started
        val kept = ((controller(host).playerControl as FailoverPlayer).secondary.stream!!.pausedAt!!) * 1000L
        assertTrue("at ${exoPlayer(host).currentPosition} of $kept", kept >= 1000 && exoPlayer(host).currentPosition >= kept)
    }

    @Test
    fun anImageCardIsEnlarged() {
        val host = highlights()
        host.press("OK")
        assertTrue(host.route(), host.route()!!.startsWith("image_detail/"))
        assertEquals(server.baseUrl() + "img/poster.jpg", arguments(host)!!.getString("image_url"))
        // the stand-in's image, loaded by Coil into the viewer: 640 wide, 16:9
        val poster = host.activity!!.findViewById<ImageView>(R.id.imageViewPoster)!!
        assertTrue(host.screen(), host.waitFor { (poster.drawable as? BitmapDrawable)?.bitmap?.width == 640 })
        assertEquals(360, (poster.drawable as BitmapDrawable).bitmap.height)
    }

    @Test
    fun aFocusedCardPlaysItsMutedPreview() {
        val host = highlights()
        host.settle(2500)
        val rows = fragments(host).filterIsInstance<PlayerRowsFragment>().single()
        val player = PlayerRowsFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(rows) as ExoPlayer
        assertEquals(server.baseUrl() + "edge1/preview/Image/501/stream.mkv", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(0f, player.volume)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertTrue(host.waitFor { player.playbackState == Player.STATE_READY && player.isPlaying })
    }

    @Test
    fun aCardLeftWhileItsPreviewLoadsPlaysNothing() {
        val host = highlights()
        host.press("DOWN")
        val card = generateSequence(host.activity!!.window.decorView.findFocus()) { it.parent as? View }.filterIsInstance<FullWidthCardView>().first()
        val holder = (card.selectedListener as CardSelectionCallback).holder as HomeCardModelFullWidthPresenterWithPreview.PreviewHolder
        assertTrue(host.screen(), host.waitFor { holder.previewActive })
        // the card is left, chosen again, and left before its preview has loaded
        holder.stopPreview()
        holder.previewRunnable.run()
        holder.stopPreview()
        host.settle(2500)
        assertFalse(holder.previewActive)
    }

    @Test
    fun aRowHolderGivenToAnotherRowNoLongerFollowsTheFirstRow() {
        val host = main()
        val shown = mutableListOf<Any?>()
        val presenter = ScalingRowPresenter(object : Presenter() {
            override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(View(parent.context))
            override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) { shown += item }
            override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
        })
        val holder = presenter.onCreateViewHolder(FrameLayout(host.activity!!))
        val first = ItemRow().apply { setItem("first") }
        val second = ItemRow().apply { setItem("second") }
        presenter.onBindViewHolder(holder, first)
        presenter.onUnbindViewHolder(holder)
        presenter.onBindViewHolder(holder, second)
        first.setItem("first, changed")
        assertEquals(listOf<Any?>("first", "second"), shown)
    }

    @Test
    fun theFullWidthCardPlaysItsPreviewAndItsMuteButtonTurnsTheSoundOver() {
        // main() comes back from the player, so the rows' view (and its preview player) is a rebuilt one
        val host = highlights()
        host.press("DOWN")
        val card = generateSequence(host.activity!!.window.decorView.findFocus()) { it.parent as? View }.filterIsInstance<FullWidthCardView>().first()
        val rows = fragments(host).filterIsInstance<PlayerRowsFragment>().single()
        val player = PlayerRowsFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(rows) as ExoPlayer
        val mute = card.binding.buttonMute
        assertTrue(host.screen(), host.waitFor { player.isPlaying && mute.isShown })
        // above the card's buttons, at its top right
        host.press("UP")
        assertTrue(host.screen(), mute.hasFocus())
        // the button's icon (SOUND, MUTED) follows the player's volume
        val icon = { mute.drawable === (mute.icons.value as Map<*, *>)[mute.muted] }
        val muted = mute.muted
        assertTrue(muted == (player.volume == 0f) && icon())
        host.press("OK")
        assertTrue(host.waitFor { mute.muted == !muted && player.volume == (if (muted) 1f else 0f) && icon() })
        host.press("OK")
        assertTrue(host.waitFor { mute.muted == muted && player.volume == (if (muted) 0f else 1f) && icon() })
    }

    @Test
    fun rowsThatCannotBeLoadedShowTheError() {
        server.breakDown("recommendation/get_homepage_rows")
        val host = main()
        assertTrue(host.screen(), host.waitFor { "Something went wrong. Please try again." in host.texts() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start: the card's width comes from its texts' measure
    fun theBellOfAnUpcomingEventSetsAReminder() {
        val host = highlights()
        // the Coming up row's full-width card (the next event of News 24), its bell left of Show info
        host.press("DOWN")
        host.focus("Show info", "RIGHT")
        host.press("LEFT")
        val bell = host.activity!!.window.decorView.findFocus() as ReminderButton
        assertTrue(!bell.reminderSet)
        // the card fills its row: the bell and the event's title show
        val card = generateSequence(bell as View) { it.parent as? View }.filterIsInstance<FullWidthCardView>().first()
        assertTrue(host.screen(), bell.width > 0 && bell.height > 0 && card.binding.textViewTitle.width > 0)
        host.press("OK")
        // listed on the stand-in with its reminder
        val next = runBlocking {
            get<EventRepository>(EventRepository::class.java).findEventsWithChannelIdsAtDate(listOf(1L), Date(System.currentTimeMillis() + 3600_000)).single()
        }
        val listed = { runBlocking { get<RecommendationRepository>(RecommendationRepository::class.java).findMyListItem(ItemType.TV, next.id) } }
        assertTrue(host.waitFor { listed()?.reminderTime == 10 })
        // OK on the bell, which shows the reminder set, unsets it
        assertTrue(host.screen(), host.waitFor { bell.reminderSet && bell.hasFocus() })
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { listed()?.reminderTime == null && !bell.reminderSet })
        // the entry stays listed with no reminder: OK sets it again
        host.press("OK")
        assertTrue(host.screen(), host.waitFor { listed()?.reminderTime == 10 && bell.reminderSet })
    }

    @Test
    fun theLastRowsFullWidthFilmCardPlaysItsFilm() {
        val host = highlights()
        // the last row, below Coming up (whose cards have not started): the films, Fast Lane's full-width card first
        host.focus("Play")
        assertTrue(host.screen(), "Fast Lane" in host.texts())
        host.press("OK")
        assertTrue(host.screen(), host.waitFor {
            (fragments(host).filterIsInstance<PlayerFragment>().singleOrNull()?.playerController?.currentTarget?.value as? PlaybackTarget.VodTarget)?.vodId == 101L
        })
    }
}

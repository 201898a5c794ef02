/*
 * Plays one YouTube video on a TV screen inside a nested player fragment, with rows of
 * recommendation cards below the player controls. The outer fragment reads its arguments, builds a
 * nested navigation graph, and passes the title, channel and video id to the inner
 * PlaybackFragment. It also wires a PlayerListener that shows errors, retries through
 * ReminderScheduler, and on the first completion resets the nested graph to "empty" and opens the
 * next items. Rows come from RecommendationViewModel's state flow, which is asked to refresh for
 * the item id once the view starts. The inner fragment's setters may run before or after its view
 * exists, because onViewCreated applies any values stored earlier.
 */
package eu.obvano.tv.fragments

import app.account.Screen
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import detail.onControlsVisibilityChanged
import androidx.activity.addCallback
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.PlaybackSeekDataProvider
import androidx.leanback.widget.Row
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.detail.AsyncListAdapter
import app.detail.PlaybackFragmentFactory
import detail.PlayerListener
import app.detail.ReminderScheduler
import app.detail.RowDiffCallback
import app.detail.TimeListener
import eu.obvano.tv.databinding.FragmentYoutubeBinding
import app.extensions.findMainNavController
import app.navigation.createPlayerNavGraph
import app.home.model.HomeListRow
import app.home.model.HomeRowModel
import java.util.Date
import java.util.LinkedHashMap
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import app.model.ItemType
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.playback.AudioControlsGlue
import app.playback.FragmentSurfaceHost
import app.playback.YouTubePlaybackAdapter
import app.screens.ItemViewClickHandler
import app.tv.presenters.CardRowPresenter
import presenters.HomeCardModelPresenterSelector
import app.navigation.playerRoute
import app.screens.BaseAnalyticsFragment
import app.screens.PlaybackBaseFragment
import app.viewmodel.RecommendationViewModel

class YouTubePlayerFragment : BaseAnalyticsFragment() {
    override fun getScreen(): Screen = Screen.YouTubePlayerScreen.INSTANCE

    // Returning null leaves the focus search to the default behaviour
    private val focusSearchListener = BrowseFrameLayout.OnFocusSearchListener { _, _ -> null }

    /**
     * Read lazily on first use; Bundle.getLong gives 0 when "item_id" is absent.
     */
    private val itemId: Long by lazy {
        requireArguments().getLong("item_id")
    }

    private val title: String? by lazy {
        requireArguments().getString("title")
    }

    private val channelName: String? by lazy {
        requireArguments().getString("youtube_channel_name")
    }

    private val youtubeId: String? by lazy {
        requireArguments().getString("youtube_id")
    }

    /**
     * Holds the activity intent's data from onCreateView until onViewCreated puts it back after
     * the nested graph is set.
     */
    private var initialUri: Uri? = null

    private val viewBinding: FragmentYoutubeBinding by viewBinding(FragmentYoutubeBinding::bind)

    /**
     * Handed to PlaybackFragmentFactory, so nested fragments call it. Each callback replaces this
     * screen in the main graph with a player route and pops the YouTube route inclusively, so back
     * does not return here. If the fragment is detached (no activity), nothing happens.
     */
    private val playbackListener = object : TimeListener {
        override fun onTick(itemId: Long, ignoreFollow: Boolean) {
            val fragmentActivity = activity ?: return
            fragmentActivity.findMainNavController().navigate(
                playerRoute(itemId, ItemType.Recording, ignoreFollow = ignoreFollow),
                navOptions {
                    // The string must match the YouTube route pattern exactly as registered in the
                    // main graph, or nothing is popped.
                    popUpTo("youtube/{youtube_id}?item_id={item_id}&title={title}&youtube_channel_name={youtube_channel_name}") {
                        inclusive = true
                    }
                },
            )
        }

        // Builds the channel player route by hand; the date goes in as epoch milliseconds from
        // Date.time.
        override fun onSchedule(itemId: Long, date: Date?, ignoreFollow: Boolean) {
            val fragmentActivity = activity ?: return
            fragmentActivity.findMainNavController().navigate(
                "player?item_id=$itemId&item_type=${ItemType.Channel}&date=${date?.time}&ignore_follow=$ignoreFollow",
                navOptions {
                    popUpTo("youtube/{youtube_id}?item_id={item_id}&title={title}&youtube_channel_name={youtube_channel_name}") {
                        inclusive = true
                    }
                },
            )
        }

        // Same replacement as onTick, but opens the item as ItemType.VOD.
        override fun onCancel(itemId: Long, ignoreFollow: Boolean) {
            val fragmentActivity = activity ?: return
            fragmentActivity.findMainNavController().navigate(
                playerRoute(itemId, ItemType.VOD, ignoreFollow = ignoreFollow),
                navOptions {
                    popUpTo("youtube/{youtube_id}?item_id={item_id}&title={title}&youtube_channel_name={youtube_channel_name}") {
                        inclusive = true
                    }
                },
            )
        }
    }

    /**
     * Assigned in onViewCreated; the back callback and the player listener use it.
     */
    private lateinit var navController: NavController

    lateinit var playbackFragment: PlaybackFragment

    /**
     * Kept current by the destination listener added in onViewCreated: true only while the nested
     * graph's route is "empty".
     */
    private var isEmptyDestination = true

    /**
     * True until the first completion in onPlayCompleted; card clicks can set it again through
     * isEmptyNavPending.
     */
    private var emptyNavPending = true

    /**
     * While true, an arrival of the nested graph on "empty" is not handled ([handleEmptyDestination]);
     * the destination listener (DestinationChangedListener2) clears it after each change.
     */
    @JvmField
    var ready = false

    /**
     * The nested player graph is back on its "empty" start: the player's controls show again
     * (nothing before the player exists).
     */
    fun handleEmptyDestination() {
        // playbackFragment is assigned only in onViewCreated, so earlier calls return without
        // effect.
        if (!::playbackFragment.isInitialized) return
        playbackFragment.showControlsOverlay(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initialUri = requireActivity().intent.data
        requireActivity().intent.data = null
        return inflater.inflate(R.layout.fragment_youtube, container, false)
    }

    private lateinit var retryScheduler: ReminderScheduler

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancels any retry still pending when the view goes away.
        retryScheduler.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The nested NavHost must be declared in fragment_youtube, or the !! throws.
        val fragment = childFragmentManager.findFragmentById(R.id.playerNavHostFragment)!!
        val controller = fragment.findNavController().apply {
            setGraph(createPlayerNavGraph(this), null)
        }
        controller.addOnDestinationChangedListener { _, destination, _ ->
            isEmptyDestination = destination.route == "empty"
        }
        navController = controller
        requireActivity().intent.data = initialUri

        // The callback is bound to the view lifecycle. Back first pops the nested graph; only when
        // that stack has nothing left to pop (popBackStack returns false) does the main graph pop
        // and leave this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!navController.popBackStack()) {
                requireActivity().findMainNavController().popBackStack()
            }
        }

        viewBinding.root.setOnFocusSearchListener(focusSearchListener)
        val navHostFragment = childFragmentManager.findFragmentById(R.id.playerNavHostFragment) as NavHostFragment
        playbackFragment = childFragmentManager.findFragmentById(
            R.id.playbackFragment,
        ) as PlaybackFragment
        // These setters only store values if the inner view is not built yet;
        // PlaybackFragment.onViewCreated applies them later.
        playbackFragment.channelName = channelName
        playbackFragment.youtubeId = youtubeId
        playbackFragment.title = title
        // Each click on a row item returns the nested graph to "empty" without removing "empty"
        // itself (inclusive = false).
        playbackFragment.adapters.add { navController.popBackStack("empty", false) }
        // the cards of the rows below the player: another video, a detail, a web player (the handler's YouTube case)
        playbackFragment.actionsClickListeners.add(ItemViewClickHandler(this, 5))
        playbackFragment.playerListener = object : PlayerListener {
            override fun onPreparedStateChanged(isPrepared: Boolean) {
                if (isPrepared) {
                    // A successful prepare cancels any retry scheduled by an earlier error.
                    retryScheduler.reset()
                }
            }

            override fun onError(message: CharSequence?) {
                val errorTextView = playbackFragment.errorTextView
                errorTextView.visibility = View.VISIBLE
                errorTextView.text = message
                // The retry sets youtubeId again, and the inner setter calls loadVideo with it.
                retryScheduler.schedule()
            }

            override fun onPlayCompleted() {
                // Only the first completion resets the nested graph to "empty" and opens next
                // items for the current recommendation. Every later completion only calls showControlsOverlay.
                if (emptyNavPending) {
                    emptyNavPending = false

                    // Drops whatever the nested graph shows above "empty" before the next-items
                    // destination is pushed.
                    navController.popBackStack("empty", false)

                    playbackFragment.hideControlsOverlay(true)
                    val recommendationId = viewModel.state.value.recommendationId
                    // Without a recommendation id the controls stay hidden and no next-items
                    // screen opens.
                    if (recommendationId != null) {
                        navController.navigate(
                            "next_playback_items?item_id=${recommendationId}&item_type=${ItemType.Youtube}"
                        )
                    }
                } else {
                    playbackFragment.showControlsOverlay(true)
                }
            }
        }

        // Applies to fragments that the child manager instantiates from now on, such as nested
        // graph destinations, so they receive playbackListener.
        childFragmentManager.fragmentFactory = PlaybackFragmentFactory(playbackListener)

        retryScheduler = ReminderScheduler().apply {
            // Assigns the unchanged id again; the setter reloads the video on every assignment.
            onRetry = { playbackFragment.youtubeId = youtubeId }
        }

        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Collection pauses while the view is below STARTED. Each emitted rows list fully replaces
        // the inner fragment's rows.
        lifecycleScope.launchWhenStarted {
            viewModel.state.map { it.rows }
                .collect { rows ->
                    playbackFragment.updateRows(rows)
                }
        }

        lifecycleScope.launchWhenStarted {
            // Runs once per view creation, on the first start, and asks for recommendations for
            // itemId.
            viewModel.actionChannel.send(RecommendationViewModel.Action.RefreshRecommendations(itemId))
        }
    }

    private val viewModel: RecommendationViewModel by viewModel()

    /** The nested player, for the card click handler (ItemViewClickHandler). */
    internal val playerFragment: PlaybackFragment get() = playbackFragment

    /** The nested player graph's controller, for the card click handler. */
    internal val playerNavController: NavController get() = navController

    /** The error retry of the nested player, for the card click handler. */
    internal val errorRetryScheduler: ReminderScheduler get() = retryScheduler

    /** Whether the next completion resets the nested graph, for the card click handler. */
    internal var isEmptyNavPending: Boolean
        get() = emptyNavPending
        set(value) {
            emptyNavPending = value
        }

    companion object {
        /** The screen's delegated properties with property metadata (the view binding), for its Java listeners. */
        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = arrayOf(YouTubePlayerFragment::viewBinding)

        /** The fragment's view model, for the coroutines that run outside the class (ZapYouTubeCoroutine). */
        internal fun viewModelOf(fragment: YouTubePlayerFragment): RecommendationViewModel = fragment.viewModel
    }

    /**
     * Stacks a YouTube player view and a custom overlay beneath the leanback playback UI. It shows
     * one controls row followed by a card row for each HomeRowModel. Every adapter and glue field
     * here is lateinit and set in onCreateView or onViewCreated.
     */
    class PlaybackFragment : PlaybackBaseFragment() {
        private lateinit var adapter: AsyncListAdapter<Row>

        private lateinit var glue: AudioControlsGlue<YouTubePlaybackAdapter>

        private lateinit var playerView: YouTubePlayerView

        private lateinit var playerAdapter: YouTubePlaybackAdapter

        private lateinit var homeCardModelPresenterSelector: HomeCardModelPresenterSelector

        private lateinit var youtubeControlsOverlay: View

        @JvmField
        var itemPositions: LinkedHashMap<Long, Int>? = null

        /** Actions run when an item of the rows below the player is clicked (PlaybackBaseFragment.actionItems). */
        val adapters = ItemActions { action -> actionItems.add(OnItemViewClickedListener { _, _, _, _ -> action() }) }

        /** Actions run when an item of the rows below the player is selected (PlaybackBaseFragment.actionBindings). */
        val listeners = ItemActions { action -> actionBindings.add(OnItemViewSelectedListener { _, _, _, _ -> action() }) }

        /** The error text of the player, for the screen around it. */
        val errorText: TextView get() = errorTextView

        /** The controls glue once the view exists, else null. */
        internal val glueOrNull: AudioControlsGlue<YouTubePlaybackAdapter>? get() = if (::glue.isInitialized) glue else null

        /** Registers plain actions with one of the fragment's listener lists. */
        class ItemActions(private val register: (() -> Unit) -> Unit) {
            /**
             * Hands the action to the register lambda. For adapters and listeners, that lambda
             * wraps it in a leanback listener that ignores the clicked or selected item.
             */
            fun add(action: () -> Unit) = register(action)
        }

        var channelName: String? = null
            set(value) {
                field = value
                // Before onViewCreated the glue does not exist; the stored value is applied there
                // instead.
                if (::glue.isInitialized) {
                    glue.subtitle = value
                }
            }

        var youtubeId: String? = null
            set(value) {
                field = value
                if (::playerAdapter.isInitialized) {
                    // Loads on every assignment, even of the same id, which the error retry
                    // depends on.
                    playerAdapter.loadVideo(value)
                }
            }

        var title: String? = null
            set(value) {
                field = value
                if (::glue.isInitialized) {
                    glue.title = value
                }
            }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val root = super.onCreateView(inflater, container, savedInstanceState)
            root as ViewGroup
            val frameLayout = inflater.inflate(R.layout.youtube_controls_overlay, root, false)
            // Index 0 places views under the existing ones. After this call the order is [overlay,
            // base UI]; after the player is added it is [player, overlay, base UI], so the player
            // is drawn lowest.
            root.addView(frameLayout, 0)
            youtubeControlsOverlay = frameLayout
            val playerView = YouTubePlayerView(requireContext())
            // The view does not initialize the player itself when attached; it waits for an
            // explicit initialize call.
            playerView.enableAutomaticInitialization = false
            playerView.isFocusable = false
            // The player and its children take no D-pad focus, so focus stays on the leanback
            // controls and rows.
            playerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            // The YouTubePlayerView follows the view lifecycle as a lifecycle observer.
            viewLifecycleOwner.lifecycle.addObserver(playerView)
            root.addView(playerView, 0)
            this.playerView = playerView
            return root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            playerAdapter = YouTubePlaybackAdapter(playerView)
            glue = AudioControlsGlue(requireContext(), playerAdapter)
            glue.host = FragmentSurfaceHost(this)
            glue.isSeekEnabled = true
            glue.seekProvider = PlaybackSeekDataProvider()
            // Applies the id, subtitle and title stored before the view existed.
            playerAdapter.loadVideo(youtubeId)
            glue.subtitle = channelName
            glue.title = title
            val presenterSelector = ClassPresenterSelector()
            // ListRow items use the CardRowPresenter from Koin, and the controls row uses the
            // glue's presenter.
            presenterSelector.addClassPresenter(
                ListRow::class.java,
                get<CardRowPresenter>(),
            )
            presenterSelector.addClassPresenter(PlaybackControlsRow::class.java, glue.playbackRowPresenter)
            // Diffs each new list with RowDiffCallback instead of replacing every row.
            val rowsAdapter = AsyncListAdapter<Row>(presenterSelector, RowDiffCallback)
            setAdapter(rowsAdapter)
            adapter = rowsAdapter
            // The card presenter selector comes from Koin with two null parameters. updateRows
            // needs it for the card adapters.
            homeCardModelPresenterSelector = get {
                parametersOf(null, null)
            }
            // Selecting any row item hides the YouTube overlay.
            listeners.add { youtubeControlsOverlay.visibility = View.GONE }
        }

        /**
         * The YouTube overlay is the opposite of the controls overlay. When the controls become
         * visible, hiding the overlay is posted to run after the current frame's work (the ternary
         * gives GONE). When they are hidden, the overlay shows at once (the ternary gives
         * VISIBLE).
         */
        fun onControlsOverlayVisibilityChanged(visible: Boolean) {
            playerListener?.onControlsVisibilityChanged()
            if (visible) {
                youtubeControlsOverlay.post {
                    youtubeControlsOverlay.visibility = if (visible) View.GONE else View.VISIBLE
                }
            } else {
                youtubeControlsOverlay.visibility = if (visible) View.GONE else View.VISIBLE
            }
        }

        override fun showControlsOverlay(runAnimation: Boolean) {
            super.showControlsOverlay(runAnimation)
            if (::youtubeControlsOverlay.isInitialized) {
                // Passes the visibility that the base class reports after showing, not the request
                // itself.
                onControlsOverlayVisibilityChanged(isControlsOverlayVisible)
            }
        }

        override fun hideControlsOverlay(runAnimation: Boolean) {
            super.hideControlsOverlay(runAnimation)
            if (::youtubeControlsOverlay.isInitialized) {
                // Skipped before onCreateView has built the overlay.
                onControlsOverlayVisibilityChanged(false)
            }
        }

        /**
         * Needs the view created, because adapter, glue and the presenter selector are lateinit.
         */
        fun updateRows(rows: List<HomeRowModel>) {
            itemPositions =
                rows
                    .map { row ->
                        row.rowId to (row.defaultFocus?.minus(1) ?: 0)
                    }
                    .toMap()
                    .toMutableMap() as LinkedHashMap<Long, Int>

            // The first row is always the glue's controls row. Then comes one HomeListRow per
            // model, whose header id is the row id and whose cards are the model's cardModels.
            adapter.submitList(
                listOf<Row>(glue.controlsRow) + rows.map { row ->
                    HomeListRow(
                        row.rowType,
                        HeaderItem(
                            row.rowId,
                            row.title,
                        ),
                        ArrayObjectAdapter(homeCardModelPresenterSelector).apply {
                            setItems(row.cardModels, null)
                        },
                    )
                },
                null,
            )
        }

        companion object {
            const val DEFAULT_POSITION = 0
        }
    }
}

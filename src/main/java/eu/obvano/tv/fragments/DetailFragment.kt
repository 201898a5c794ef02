/*
 * Shows the detail screen for one item, named by the id and type in its arguments. It fills the
 * poster area with the item's title, subtitle, description and poster from the view model's state,
 * and hosts a preview player and a child rows fragment. onViewCreated builds the player and wires
 * the rows, onStart loads the item and starts playback, onStop pauses it, and onDestroyView saves
 * the position and releases the player. The "is_transparent" argument switches the background,
 * hides the dimmer, gradient and poster image, skips poster loading and lets loadDetail keep
 * series.
 */
package eu.obvano.tv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.ExoPlayer
import eu.obvano.tv.databinding.FragmentDetailBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import app.account.AnalyticsEvent
import app.account.Screen
import app.detail.PlaybackParams
import app.detail.TimeListener
import app.navigation.LinkBuilder
import app.model.ItemType
import app.tv.presenters.CardRowPresenter
import app.tv.presenters.EventPresenter
import app.tv.presenters.ScalingRowPresenter
import app.home.model.ItemRow
import app.screens.BaseAnalyticsFragment
import app.screens.PlayerRowsFragment
import app.screens.PreviewPlayerListener
import app.viewmodel.AppViewModel
import app.viewmodel.DetailViewModel
import app.viewmodel.loadDetail
import app.screens.DetailRowsFragment
import app.screens.trackEvent
import app.detail.description
import app.detail.poster

/**
 * When listener is non-null, openSelectedItem hands playback to it instead of navigating.
 */
class DetailFragment(
    val listener: TimeListener? = null
) : BaseAnalyticsFragment() {

    /**
     * Found by id in the inflated layout during onViewCreated, so it must not be read before then.
     */
    lateinit var rowsFragment: RowsFragment

    // Playback position of the preview player when its view was destroyed
    @JvmField
    var savedPosition: Long? = null
    val viewBinding by viewBinding(FragmentDetailBinding::bind)

    /** The same as [viewBinding] (the preview player's listener reads it under this name). */
    val viewBinding2: FragmentDetailBinding
        get() = viewBinding
    val viewModel by viewModel<DetailViewModel>()

    /** The activity's view model: its login state holds the portal (DetailActionRouter's Buy). */
    val appViewModel: AppViewModel by sharedViewModel()
    /**
     * Set in onViewCreated and released in onDestroyView, so each new view gets its player again
     * from Koin.
     */
    lateinit var previewPlayer: ExoPlayer

    /**
     * Read once, on first use; getBoolean yields false when the argument is absent.
     */
    val transparent by lazy { requireArguments().getBoolean("is_transparent") }

    /** The same as [transparent]. */
    val isTransparent: Boolean
        get() = transparent
    override fun getScreen(): Screen = Screen.AssetDetailScreen.INSTANCE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    /**
     * Runs on every onStart, so the item is reloaded each time the screen comes back into view.
     */
    fun loadItem() {
        val itemId = requireArguments().getLong("item_id")
        // The listed lowercase names map to enum constants, so "event" gives ItemType.TV; any
        // other string must be an exact constant name, or valueOf throws. A missing "item_type"
        // throws at the !!.
        val itemType = requireArguments().getString("item_type")!!
            .let {
                when (it) {
                    "category" -> ItemType.Category
                    "vod" -> ItemType.VOD
                    "event" -> ItemType.TV
                    "recording" -> ItemType.Recording
                    else -> ItemType.valueOf(it)
                }
            }
        // disableSeries is the inverse of transparent, so a transparent detail keeps series and an
        // opaque one disables them.
        viewModel.loadDetail(
            itemId,
            itemType,
            disableSeries = !transparent
        )
    }

    /**
     * Does nothing until the state holds a loaded result. Each playback kind logs a playback
     * analytics event, then either calls the listener with the id and ignoreFollow or navigates.
     */
    fun openSelectedItem(ignoreFollow: Boolean) {
        val state = viewModel.state.value.getOrNull() ?: return
        when (val params = state.playbackParams) {
            is PlaybackParams.Tv -> {
                trackEvent(ItemType.TV, params.eventId, AnalyticsEvent.EventPlaybackEvent.INSTANCE)
                if (listener != null) {
                    listener.onSchedule(params.channelId, params.date, ignoreFollow)
                } else {
                    // The channel route carries the date as epoch milliseconds.
                    findNavController().navigate("player?item_id=${params.channelId}&item_type=${ItemType.Channel}&date=${params.date?.time}&ignore_follow=$ignoreFollow")
                }
            }
            is PlaybackParams.Vod -> {
                trackEvent(ItemType.VOD, params.vodId, AnalyticsEvent.EventPlaybackEvent.INSTANCE)
                if (listener != null) {
                    // The Vod case calls onCancel and the Recording case calls onTick, each with
                    // the item id.
                    listener.onCancel(params.vodId, ignoreFollow)
                } else {
                    findNavController().navigate(
                        LinkBuilder.build(
                            params.vodId,
                            ItemType.VOD,
                            ignoreFollow = ignoreFollow
                        )
                    )
                }
            }
            is PlaybackParams.Recording -> {
                trackEvent(ItemType.Recording, params.eventId, AnalyticsEvent.EventPlaybackEvent.INSTANCE)
                if (listener != null) {
                    listener.onTick(params.eventId, ignoreFollow)
                } else {
                    findNavController().navigate(
                        LinkBuilder.build(
                            params.eventId,
                            ItemType.Recording,
                            ignoreFollow = ignoreFollow
                        )
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The position is read before release, while the player still reports it.
        savedPosition = previewPlayer.currentPosition
        // The surface is detached before release so the player keeps no reference to the destroyed
        // view.
        previewPlayer.setVideoSurfaceView(null)
        previewPlayer.release()
    }

    override fun onStart() {
        super.onStart()
        // Loading happens before play, and previewPlayer is already set because onViewCreated runs
        // before onStart.
        loadItem()
        previewPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        previewPlayer.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundResource(
            if (transparent) {
                R.color.background_transparent
            } else {
                R.color.background
            }
        )

        viewBinding.viewDimmer.isVisible = !transparent
        viewBinding.viewGradient.isVisible = !transparent
        viewBinding.viewPoster.binding.imageViewPoster.isVisible = !transparent
        viewBinding.viewPoster.setBackgroundResource(
            if (transparent) {
                android.R.color.transparent
            } else {
                R.color.background
            }
        )

        rowsFragment = childFragmentManager.findFragmentById(R.id.rowsFragment) as RowsFragment
        previewPlayer = get(StringQualifier("preview"))

        // Each collector is bound to the view lifecycle and stops when the view is destroyed. With
        // distinctUntilChanged, a view is written only when its field changes, and a null field
        // shows a single space.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .map { it.getOrNull()?.title }
                .distinctUntilChanged()
                .collect { title ->
                    viewBinding.viewPoster.binding.contentTitle.text = title ?: " "
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .map { it.getOrNull()?.subtitle }
                .distinctUntilChanged()
                .collect { subtitle ->
                    viewBinding.viewPoster.binding.contentSubTitle.text = subtitle ?: " "
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .map { it.getOrNull()?.description }
                .distinctUntilChanged()
                .collect {
                    viewBinding.viewPoster.binding.contentBody.text = it ?: " "
                }
        }

        // The poster is loaded only for opaque screens; a null or empty poster hides the whole
        // poster view.
        if (!transparent) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.state
                    .map { it.getOrNull()?.poster }
                    .distinctUntilChanged()
                    .collect {
                        if (it.isNullOrEmpty()) {
                            viewBinding.viewPoster.hide()
                        } else {
                            viewBinding.viewPoster.load(it)
                        }
                    }
            }
        }

        previewPlayer.setVideoSurfaceView(viewBinding.surfaceViewPreview)
        previewPlayer.addListener(PreviewPlayerListener(this))

        // viewModel is non-null here because RowsFragment sets it in onCreate, before this runs.
        rowsFragment.viewModel!!.stateProvider = DetailActionRouter(this)
        // Row selections go to the detail view model, which receives the selected item.
        rowsFragment.itemSelectedListener = OnItemViewSelectedListener { _, item, _, _ ->
            viewModel.onItemSelected(item)
        }
        bindRows(rowsFragment, transparent)
    }

    /**
     * The child rows fragment for the detail screen. Its EventPresenter is created in onCreate and
     * cleared in onDestroy, and the presenter selector uses it, so rows can only be built between
     * those calls.
     */
    class RowsFragment : DetailRowsFragment(
        isPlayerShared = false
    ) {
        var viewModel: EventPresenter? = null
        /** The item position to restore in each row (by row id), taken on the row's first selection (RowItemListener). */
        @JvmField
        var rowCache: Map<Long, Int>? = null
        @JvmField
        var itemSelectedListener: OnItemViewSelectedListener? = null

        override val themeResId: Int
            get() = R.style.DetailRowsFragmentStyle

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Fetched from Koin with false as its parameter.
            viewModel = get { parametersOf(false) }
        }

        override fun onDestroy() {
            super.onDestroy()
            viewModel = null
        }

        /**
         * Plain ListRows use the "detail" card presenter, while ItemRows scale through a presenter
         * built on viewModel.
         */
        override fun onCreateRowPresenterSelector(): ClassPresenterSelector {
            return ClassPresenterSelector().apply {
                addClassPresenter(
                    ListRow::class.java,
                    get<CardRowPresenter>(named("detail"))
                )
                addClassPresenter(
                    ItemRow::class.java,
                    ScalingRowPresenter(viewModel!!)
                )
            }
        }

        override fun onStart() {
            super.onStart()
            // Focus is requested on each start, so returning to the screen puts focus back on the
            // rows.
            view?.requestFocus()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Clicks open the clicked item's details, while selections go through
            // itemSelectedListener.
            setOnItemClickedListener { item -> openDetails(item) }
        }

        companion object {
            const val DEFAULT_INDEX: Int = 0
        }
    }
}

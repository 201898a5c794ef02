/*
 * Runs the TV home screen. A child RowsFragment shows the cards, and this fragment gives the card
 * presenter a listener that turns info, play and my-list clicks into analytics events plus
 * navigation or view-model calls. The "loading previous" and "loading more" indicators are worked
 * out again from viewModel.listStore.state and the selected row whenever either changes.
 * RowsFragment.onCreate must create the presenter before this fragment's onViewCreated reaches it
 * through rowsViewModel!!. rowsFragment is assigned in onViewCreated before anything else reads
 * it. onResume then asks for a refresh around the selected row.
 */
package eu.obvano.tv.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ClassPresenterSelector
import androidx.lifecycle.lifecycleScope
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import eu.obvano.tv.databinding.FragmentHomeBinding
import eu.obvano.tv.views.LoadingMoreRowsIndicatorView
import app.account.AnalyticsEvent.CategoryDetailEvent
import app.account.AnalyticsEvent.ChannelPlaybackEvent
import app.account.AnalyticsEvent.EventDetailEvent
import app.account.AnalyticsEvent.EventPlaybackEvent
import app.account.AnalyticsEvent.ImageDetailEvent
import app.account.AnalyticsEvent.RecordingDetailEvent
import app.account.AnalyticsEvent.RecordingPlaybackEvent
import app.account.AnalyticsEvent.VodDetailEvent
import app.account.AnalyticsEvent.VodPlaybackEvent
import app.account.AnalyticsEvent.WebDetailEvent
import app.account.AnalyticsEvent.YouTubePlaybackEvent
import app.account.AsyncState
import app.account.Screen.HomeScreen
import app.extensions.navController
import app.home.model.HomeCardModel
import app.home.model.ItemRow
import app.navigation.LinkBuilder as Link
import domain.ImageActionType
import app.model.ItemType
import app.tv.presenters.ContentCardPresenter
import app.tv.presenters.HomeCardModelFullWidthPresenterWithPreview
import app.tv.presenters.ScalingRowPresenter
import app.screens.BaseAnalyticsFragment
import app.screens.PlayerRowsFragment
import app.viewmodel.HomeViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomeFragment : BaseAnalyticsFragment() {

    override fun getScreen() = HomeScreen.INSTANCE

    /**
     * Koin resolves HomeViewModel lazily on first access. The indicator methods, the click
     * listener, onResume and the internal accessors all share this one instance.
     */
    val viewModel: HomeViewModel by viewModel()

    /**
     * Assigned at the top of onViewCreated. The indicator methods and onResume read it, so calling
     * them before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var rowsFragment: RowsFragment

    /**
     * Binds FragmentHomeBinding to this fragment's view, so it is only usable while that view
     * exists.
     */
    private val viewBinding by viewBinding(FragmentHomeBinding::bind)

    // For the binding coroutines of app.screens (HomeBindUiCoroutine, HomeBindContinuation).
    internal val homeViewModel: HomeViewModel get() = viewModel
    internal val homeRowsFragment: RowsFragment get() = rowsFragment
    internal val homeViewBinding: FragmentHomeBinding get() = viewBinding
    internal fun refreshTopIndicator() = updateTopIndicator()
    internal fun refreshBottomIndicator() = updateBottomIndicator()

    /**
     * The row list shown inside the home layout. It adds ScalingRowPresenter for ItemRow rows on
     * top of the presenters that PlayerRowsFragment registers, and it owns the card presenter that
     * the outer fragment attaches its listener to.
     */
    class RowsFragment : PlayerRowsFragment() {

        private var paddingTop = initialValue

        // Despite its name, this holds the card presenter. It is null until onCreate runs, and the
        // outer fragment dereferences it with !! to set the click listener.
        var rowsViewModel: ContentCardPresenter? = null

        companion object {
            private const val initialValue = 0
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Koin builds the presenter with the preview player inherited from PlayerRowsFragment.
            // The concrete type it returns may be HomeCardModelFullWidthPresenterWithPreview,
            // which createRowsAdapter checks.
            rowsViewModel = get<ContentCardPresenter> {
                parametersOf(
                    false,
                    player,
                )
            }
        }

        // Extends the selector built by super, so that every ItemRow is drawn through
        // ScalingRowPresenter around the current card presenter.
        override fun createRowsAdapter(): ClassPresenterSelector {
            val presenterSelector = super.createRowsAdapter()

            // The !! assumes onCreate has already set rowsViewModel. If the adapter is created
            // earlier than that, it throws.
            // A rebuilt view has a new preview player (PlayerRowsFragment.onViewCreated), as onCreate
            // does not run again: the full-width presenter is made again with it.
            if ((rowsViewModel as? HomeCardModelFullWidthPresenterWithPreview)?.player.let { it != null && it !== player })
                // A new presenter is made only when the current one is the full-width preview
                // type, holds a non-null player, and that player is not the same instance as the
                // current one. A failed cast gives null.let, which is false, so the existing
                // presenter is kept.
                rowsViewModel = get<ContentCardPresenter> { parametersOf(false, player) }
            // ItemRow rows are drawn by ScalingRowPresenter around the card presenter.
            presenterSelector.addClassPresenter(ItemRow::class.java, ScalingRowPresenter(rowsViewModel!!))

            return presenterSelector
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Read after super.onViewCreated, so verticalGridView is already set up.
            paddingTop = verticalGridView.paddingTop
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child fragment comes from the layout. If it is not a RowsFragment, the cast throws
        // ClassCastException.
        rowsFragment = childFragmentManager.findFragmentById(R.id.rowsFragment) as RowsFragment

        // A new listener object replaces the previous one each time the view is created. Its
        // callbacks capture this fragment's viewModel and activity.
        rowsFragment.rowsViewModel!!.apply {
            listener = object : ContentCardPresenter.ContentActionListener {
                // TV, VOD, Category and Recording cards each log their own detail event and open
                // detailLink. Image cards depend on imageActionType, and any other item type is
                // ignored.
                override fun onShowInfoClick(item: HomeCardModel) {
                    // This is null when the fragment is not attached to an activity. Tracking
                    // still runs, but every navigate below becomes a no-op.
                    val navController = activity?.navController()

                    when (item.itemType) {
                        // TV cards are logged as EventDetailEvent, not as a channel event.
                        ItemType.TV -> {
                            trackItemClick(
                                item = item.itemType,
                                itemId = item.itemId,
                                event = EventDetailEvent,
                            )
                            navController?.navigate(Link.detailLink(item.itemId, item.itemType))
                        }
                        ItemType.VOD -> {
                            trackItemClick(
                                item = item.itemType,
                                itemId = item.itemId,
                                event = VodDetailEvent,
                            )
                            navController?.navigate(Link.detailLink(item.itemId, item.itemType))
                        }
                        ItemType.Category -> {
                            trackItemClick(
                                item = item.itemType,
                                itemId = item.itemId,
                                event = CategoryDetailEvent,
                            )
                            navController?.navigate(Link.detailLink(item.itemId, item.itemType))
                        }
                        ItemType.Recording -> {
                            trackItemClick(
                                item = item.itemType,
                                itemId = item.itemId,
                                event = RecordingDetailEvent,
                            )
                            navController?.navigate(Link.detailLink(item.itemId, item.itemType))
                        }
                        ItemType.Image -> {
                            when (item.imageActionType) {
                                ImageActionType.Enlarge -> {
                                    // Enlarge needs an image. Without one, nothing is tracked or
                                    // opened.
                                    if (item.image != null) {
                                        trackItemClick(
                                            item = item.itemType,
                                            itemId = item.itemId,
                                            event = ImageDetailEvent,
                                        )
                                        navController?.navigate(Link.imageDetailLink(item.image))
                                    }
                                }
                                ImageActionType.Url -> {
                                    val actionUrl = item.imageActionUrl
                                    if (actionUrl != null) {
                                        // In-app links are opened directly, anything else goes to the web view
                                        val canNavigate = navController?.graph?.hasDeepLink(Uri.parse(actionUrl)) ?: false
                                        if (canNavigate) {
                                            // The event is chosen by plain string prefix. For
                                            // example, "vod/player/12" gives VodPlaybackEvent, and
                                            // "recording/detail/3" gives RecordingDetailEvent.
                                            val itemLinkEvent = when {
                                                actionUrl.startsWith("category/detail") -> {
                                                    CategoryDetailEvent
                                                }
                                                actionUrl.startsWith("event/detail") -> {
                                                    EventDetailEvent
                                                }
                                                actionUrl.startsWith("recording/detail") -> {
                                                    RecordingDetailEvent
                                                }
                                                actionUrl.startsWith("recording/player") -> {
                                                    RecordingPlaybackEvent
                                                }
                                                actionUrl.startsWith("tv/player") -> {
                                                    ChannelPlaybackEvent
                                                }
                                                actionUrl.startsWith("vod/detail") -> {
                                                    VodDetailEvent
                                                }
                                                actionUrl.startsWith("vod/player") -> {
                                                    VodPlaybackEvent
                                                }
                                                else -> null
                                            }

                                            // A URL that matches the graph but none of the
                                            // prefixes above gives null. It is then neither
                                            // tracked nor opened.
                                            if (itemLinkEvent != null) {
                                                trackItemClick(
                                                    item = item.itemType,
                                                    itemId = item.itemId,
                                                    event = itemLinkEvent,
                                                )
                                                // The URL string is parsed again, and the navigation
                                                // graph resolves the deep link.
                                                val uri = Uri.parse(actionUrl)
                                                navController?.navigate(uri)
                                            }
                                        } else {
                                            trackItemClick(
                                                item = item.itemType,
                                                itemId = item.itemId,
                                                event = WebDetailEvent,
                                            )
                                            // Any URL the graph cannot handle is opened in the
                                            // in-app web view.
                                            navController?.navigate(Link.webViewLink(actionUrl = actionUrl))
                                        }
                                    }
                                }
                                else -> {
                                    // Do nothing
                                }
                            }
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }

                // Only TV, VOD, Recording and Youtube cards start playback. TV and Youtube also
                // need their extra ID, and other types are ignored.
                override fun onPlayClick(item: HomeCardModel) {
                    val navController = activity?.navController()

                    when (item.itemType) {
                        ItemType.TV -> {
                            // TV cards play their channel, not the event's own ID. They pass type
                            // Channel and item.start as the start time, and are tracked as
                            // EventPlaybackEvent.
                            if (item.channelId != null) {
                                trackItemClick(
                                    item = item.itemType,
                                    itemId = item.itemId,
                                    event = EventPlaybackEvent,
                                )
                                navController?.navigate(
                                    Link.playerLink(
                                        contentId = item.channelId.toLong(),
                                        type = ItemType.Channel,
                                        startsAt = item.start,
                                    ),
                                )
                            }
                        }
                        ItemType.VOD -> {
                            trackItemClick(
                                item = item.itemType,
                                itemId = item.itemId,
                                event = VodPlaybackEvent,
                            )
                            navController?.navigate(Link.playerLink(contentId = item.itemId, type = ItemType.VOD))
                        }
                        ItemType.Recording -> {
                            trackItemClick(
                                item = item.itemType,
                                itemId = item.itemId,
                                event = RecordingPlaybackEvent,
                            )
                            navController?.navigate(
                                Link.playerLink(
                                    contentId = item.itemId,
                                    type = ItemType.Recording,
                                ),
                            )
                        }
                        // YouTube playback needs externalId. Without it, the click is ignored and
                        // nothing is tracked.
                        ItemType.Youtube -> {
                            if (item.externalId != null) {
                                trackItemClick(
                                    item = item.itemType,
                                    itemId = item.itemId,
                                    event = YouTubePlaybackEvent,
                                )
                                navController?.navigate(
                                    Link.youtubeLink(
                                        itemId = item.itemId,
                                        itemYoutubeId = item.externalId,
                                        title = item.title,
                                    ),
                                )
                            }
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }

                // Toggles the card's my-list membership. A non-null myListItem id means the item
                // is removed, otherwise it is added. The call waits until the fragment's lifecycle
                // is at least STARTED.
                override fun onReminderClick(item: HomeCardModel) {
                    lifecycleScope.launchWhenStarted {
                        if (item.myListItem?.id != null) {
                            viewModel.removeFromMyList(item.itemId, item.itemType, item.eventId)
                        } else {
                            viewModel.addToMyList(item.itemId, item.itemType, item.eventId)
                        }
                    }
                }
            }
        }

        // Sets the arrow direction of each indicator: bottom for more rows, top for previous rows.
        viewBinding.loadingMoreIndicator.setDirection(LoadingMoreRowsIndicatorView.Direction.Bottom)
        viewBinding.loadingPreviousIndicator.setDirection(LoadingMoreRowsIndicatorView.Direction.Top)

        // Runs in the view's lifecycle scope, so collecting stops when the view is destroyed. Each
        // new pager state recomputes both indicators, because both read its keys.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listStore.state.collect {
                updateBottomIndicator()
                updateTopIndicator()
            }
        }

        // Cache, my-list and recordings changes reload the rows around the selected one.
        viewLifecycleOwner.lifecycleScope.launch { app.screens.HomeBindContinuation(this@HomeFragment) }
        // The rows, spinner, no-data and error views follow the pager's state while the view is started.
        viewLifecycleOwner.lifecycleScope.launch { app.screens.HomeBindUiCoroutine(this@HomeFragment).invokeSuspend() }

        // The first load, with no anchor row, waits for STARTED. It runs in the fragment's own
        // lifecycle scope, and onResume also issues its own refresh.
        lifecycleScope.launchWhenStarted {
            viewModel.refreshList(row = null)
        }

        // Both indicators depend on selectedPosition, so each selection change recomputes them.
        rowsFragment.setOnItemViewSelectedListener { _, _, _, _ ->
            updateBottomIndicator()
            updateTopIndicator()
        }

        // The callback passed to setupRowsFragment also refreshes both indicators.
        setupRowsFragment(rowsFragment = rowsFragment) {
            updateBottomIndicator()
            updateTopIndicator()
        }
    }

    /**
     * Shown only when the load has succeeded, there is a next page key, and the last adapter row
     * is selected. For example, with 10 rows and selectedPosition 9 it is shown, and at 8 it is
     * hidden. Loading or error states always hide it.
     */
    fun updateBottomIndicator() {
        val homeState = viewModel.listStore.state.value
        val showIndicator = homeState.state is AsyncState.Success && homeState.nextKey != null && rowsFragment.selectedPosition == rowsFragment.adapter.size() - 1

        with(viewBinding.loadingMoreIndicator) {
            if (showIndicator) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Mirrors updateBottomIndicator, but for the first row and previousKey. With selectedPosition
     * 0 and previousKey 20 it is shown, and with a null previousKey it is hidden.
     */
    fun updateTopIndicator() {
        val homeState = viewModel.listStore.state.value
        val showIndicator = homeState.state is AsyncState.Success && homeState.previousKey != null && rowsFragment.selectedPosition == 0

        with(viewBinding.loadingPreviousIndicator) {
            if (showIndicator) {
                show()
            } else {
                hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Selected row relative to the first loaded row
        val previousKey = viewModel.listStore.state.value.previousKey ?: 0
        // For example, previousKey 20 with selectedPosition 23 gives row 3. A null previousKey
        // counts as 0, so row equals selectedPosition.
        val row = rowsFragment.selectedPosition - previousKey
        // A negative result, such as previousKey 20 with selectedPosition 5 giving -15, is sent as
        // null. The refresh then has no anchor row, the same as the first load.
        viewModel.refreshList(row = if (row >= 0) row else null)
    }
}

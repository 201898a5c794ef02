/*
 * Shows the channel list beside the player with a categories menu that slides open and shut, and
 * plays the channel picked. onViewCreated finds the two child fragments by id and collects the
 * view model's state flow into the grid, the menu and a loading label. Refresh actions go out at
 * start-up, on each tick of a one-minute handler loop and on network changes. A local broadcast of
 * a channel change moves the highlighted row, which the grid's presenter reads through an id
 * provider. Key, focus and selection listeners get this fragment and reach its private parts
 * through the internal getters.
 */
package eu.obvano.tv.fragments

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ShadowOverlayHelper
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.detail.AsyncListAdapter
import app.detail.ChannelDiffCallback
import common.PlayerInteractor
import common.SelectedChannelIdProvider
import app.account.NetworkMonitor
import app.account.Screen
import eu.obvano.tv.databinding.FragmentTvChannelsBinding
import app.screens.ChannelsRefreshCollector
import app.screens.FocusSearchListener
import kotlinx.coroutines.flow.collect
import eu.obvano.data.model.Channel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tv.presenters.ChannelPresenter
import ui.BackgroundWidthUpdateListener
import ui.BaseFragment
import ui.BaseGridFragment
import ui.CategorySelectedListener
import ui.ChannelClickListener
import ui.ChildFocusListener
import ui.HeadersWidthUpdateListener
import ui.KeyInterceptListener
import ui.MenuKeyListener
import app.viewmodel.ChannelsViewModel
import app.viewmodel.TvChannelsState

/**
 * Takes the player as a constructor argument; GridFragment casts its parent to this class to reach
 * it.
 */
class TvChannelsFragment(
    private val playerInteractor: PlayerInteractor
) : BaseFragment() {

    override fun getScreen(): Screen = Screen.PlayerChannelsMenuScreen.INSTANCE

    private lateinit var gridFragment: GridFragment
    private lateinit var menuFragment: TvChannelCategoriesFragment
    /**
     * Whether the categories menu is open; setMenuVisibility compares against it, so a repeated
     * call with the same value starts no animation.
     */
    private var menuVisible = false
    var lastFocusedView: View? = null
    /**
     * Latest currentChannelId seen in the state flow; every Refresh action carries it, and it is
     * null until the first state arrives.
     */
    var lastChannelId: Long? = null

    /** The container (menu or channels) that last took focus, as FocusSearchListener tracks it. */
    @JvmField
    var overlayView: View? = null

    private val channelChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A missing extra gives id 0, which unhighlights the current row and highlights none
            // unless some channel has id 0.
            if (intent?.action == "notification.channel_changed") {
                val channelId = intent.getLongExtra("channelId", 0L)
                gridFragment.selectChannel(channelId)
            }
        }
    }

    // Asks the view model to reload the channels once a minute while the fragment is started.
    private val refreshRunnable = object : Runnable {
        override fun run() {
            // launchWhenStarted suspends the send while the fragment is below STARTED instead of
            // dropping it.
            lifecycleScope.launchWhenStarted {
                channelsViewModel.eventActionFlow.send(ChannelsViewModel.Action.Refresh(lastChannelId))
            }
            // Re-posts itself, so the single post in onStart keeps a 60-second loop running until
            // onStop removes it.
            mainHandler.postDelayed(this, 60000L)
        }
    }

    private val callbacksService: NetworkMonitor by inject()

    private val preferences: SharedPreferences by inject()

    private val viewBinding: FragmentTvChannelsBinding by viewBinding(FragmentTvChannelsBinding::bind)

    private val channelsViewModel: ChannelsViewModel by viewModel()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Closes the categories menu; onStop cancels it through the root view.
     */
    private val hideMenuRunnable = Runnable {
        setMenuVisibility(false)
    }

    /**
     * Lazy because it reads resources, so the first access needs the fragment attached.
     */
    private val autoHideInterval by lazy {
        resources.getInteger(R.integer.player_side_menus_auto_hide_interval_ms).toLong()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tv_channels, container, false)
    }

    override fun onStart() {
        super.onStart()
        requireView().requestFocus()
        // Registered here and unregistered in onStop, so channel changes sent while stopped are
        // not seen.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            channelChangedReceiver,
            IntentFilter("notification.channel_changed")
        )
        mainHandler.postDelayed(refreshRunnable, 60000L)
        // Written on each start, not just the first.
        preferences.edit().putBoolean("tv_channels_opened", true).apply()
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(channelChangedReceiver)
        requireView().removeCallbacks(hideMenuRunnable)
        mainHandler.removeCallbacks(refreshRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The casts throw if the layout holds other fragment types under these ids.
        gridFragment = childFragmentManager.findFragmentById(R.id.gridFragment) as GridFragment
        // requireArguments throws when there are no arguments, and a missing key gives 0. The list
        // is still empty here, so no row is rebound, but the id is stored and the presenter reads
        // it when rows bind later.
        gridFragment.selectChannel(requireArguments().getLong(CHANNEL_ID))
        val frag = childFragmentManager.findFragmentById(R.id.categoriesFragment) as TvChannelCategoriesFragment
        menuFragment = frag
        // Four separate collectors each subscribe to the same state flow and feed one consumer
        // each.
        lifecycleScope.launchWhenStarted {
            channelsViewModel.stateFlow.collect { state ->
                lastChannelId = state.currentChannelId
            }
        }
        lifecycleScope.launchWhenStarted {
            channelsViewModel.stateFlow.collect { state ->
                menuFragment.selectCategory(state.currentChannelId)
            }
        }
        lifecycleScope.launchWhenStarted {
            channelsViewModel.stateFlow.collect { state ->
                gridFragment.setData(state)
            }
        }
        lifecycleScope.launchWhenStarted {
            channelsViewModel.stateFlow.collect { state ->
                viewBinding.textViewLoading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }
        }
        // The channels load at once, then again on every change the network monitor reports.
        lifecycleScope.launchWhenStarted {
            // One refresh right away; the collector then keeps this coroutine busy for as long as
            // it runs.
            channelsViewModel.eventActionFlow.send(ChannelsViewModel.Action.Refresh(lastChannelId))
            ChannelsRefreshCollector(this@TvChannelsFragment).collect()
        }
        gridFragment.setOnSelectedListener(ChannelClickListener(this, 4))
        val menu = menuFragment
        val selectionCallback = CategorySelectedListener(this)
        menu.gridFragment.categoriesAdapter.onItemSelectedListener = selectionCallback
        menuFragment.gridFragment.onKeyListener = MenuKeyListener(this, 3)
        viewBinding.root.setOnKeyInterceptListener(KeyInterceptListener(this, 1))
        viewBinding.root.setOnChildFocusListener(ChildFocusListener(this))
        viewBinding.root.setOnFocusSearchListener(FocusSearchListener(this, 19))
    }

    /**
     * Shows or hides the categories menu; this screen has no options menu, so Fragment's own menu
     * flag simply follows the categories menu.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        // Nothing happens when the state already matches, so animators are only replaced on a real
        // change.
        if (menuVisible != visible) {
            menuVisible = visible
            if (!visible) {
                // On hiding, focus goes back to this fragment before the menu shrinks.
                requestFocus()
            }
            val menu = menuFragment
            // Running animators are cancelled first so two animations never write the same width
            // at once.
            menu.expandAnimator?.cancel()
            menu.collapseAnimator?.cancel()
            // Opening takes 200 ms and closing 100 ms, shared by both animators.
            val duration = if (visible) 200L else 100L
            // The background width runs from defaultCategory to backgroundWidthExpanded on opening
            // and the other way on closing.
            val expandAnimator = ValueAnimator.ofInt(
                if (visible) menu.defaultCategory else menu.backgroundWidthExpanded,
                if (visible) menu.backgroundWidthExpanded else menu.defaultCategory
            )
            expandAnimator.setDuration(duration)
            expandAnimator.addUpdateListener(BackgroundWidthUpdateListener(menu, 1))
            expandAnimator.start()
            menu.expandAnimator = expandAnimator
            // The headers width runs from headersWidthCollapsed to headersWidthExpanded on opening
            // and back on closing.
            val collapseAnimator = ValueAnimator.ofInt(
                if (visible) menu.headersWidthCollapsed else menu.headersWidthExpanded,
                if (visible) menu.headersWidthExpanded else menu.headersWidthCollapsed
            )
            collapseAnimator.setDuration(duration)
            collapseAnimator.addUpdateListener(HeadersWidthUpdateListener(menu))
            collapseAnimator.start()
            menu.collapseAnimator = collapseAnimator
            val gridFrag = menu.gridFragment
            // Only when the presenter's mode changes are all items notified, so they rebind in the
            // new expanded or collapsed form.
            if (gridFrag.categoryPresenter.isExpanded != visible) {
                gridFrag.categoryPresenter.isExpanded = visible
                val presenterSelector = gridFrag.presenterSelector
                presenterSelector.notifyItemsChanged(0, presenterSelector.size())
            }
            if (visible) {
                // Focus enters the menu after both animations have started.
                menu.requestFocus()
            }
        }
    }

    /** The views of this screen, for Java callers. */
    fun getBinding(): FragmentTvChannelsBinding = viewBinding

    // The members below hand the private parts of this screen to its listeners in app.screens,
    // which read them under their own names (TvChannelsFragmentAccess.kt).
    internal val channelsModel: ChannelsViewModel get() = channelsViewModel
    /**
     * Same handler the refresh loop posts to, so anything removed from it here also stops that
     * loop.
     */
    internal val refreshHandler: Handler get() = mainHandler
    internal val refreshTask: Runnable get() = refreshRunnable
    internal val hideMenuTask: Runnable get() = hideMenuRunnable
    internal val hideMenuDelay: Long get() = autoHideInterval

    class GridFragment : BaseGridFragment() {
        private var selectedChannelId: Long? = null

        /**
         * Reads the field at call time, so each row bind sees the latest selected id without a new
         * presenter.
         */
        private val selectedIdSupplier = object : SelectedChannelIdProvider {
            override fun getSelectedChannelId(): Long? = selectedChannelId
        }

        private val channelPresenter by lazy { ChannelPresenter(selectedIdSupplier) }

        private val itemsAdapter: AsyncListAdapter<Channel> by lazy {
            AsyncListAdapter(channelPresenter, ChannelDiffCallback)
        }

        private var autoSelect = true

        /** Set when the category changes; the next list shown then starts at its first channel. */
        var categoryChanged = false

        private var shownRevision: Int? = null

        /** Shows the channels of [state]; a list of the same revision is not submitted again. */
        fun setData(state: TvChannelsState) {
            val cards = state.cardModels
            // A list with the revision last shown is skipped, so repeated emissions of an
            // unchanged state do not diff the list again.
            if (cards.revision == shownRevision) return
            shownRevision = cards.revision
            // The callback runs once the new list is in place, so position 0 refers to the new
            // category's first channel; the flag is cleared only here.
            itemsAdapter.submitList(cards.value) {
                if (categoryChanged) {
                    categoryChanged = false
                    setSelectedPosition(0)
                }
            }
        }

        /** Plays the channel [channelId] through the player that opened this screen. */
        fun showChannel(channelId: Long) {
            (parentFragment as TvChannelsFragment).playerInteractor.onSchedule(channelId, null, false)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val presenter = object : VerticalGridPresenter() {
                override fun createShadowOverlayOptions(): ShadowOverlayHelper.Options {
                    return ShadowOverlayHelper.Options()
                        .roundedCornerRadius(resources.getDimensionPixelSize(R.dimen.card_corner_radius))
                }
            }
            // One column makes the grid a vertical list of channel rows.
            presenter.numberOfColumns = 1
            setGridPresenter(presenter)
            setAdapter(itemsAdapter)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // The theme applies only to views inflated for this grid, through a cloned inflater.
            val newInflater = inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.TvChannelsFragmentStyle))
            return super.onCreateView(newInflater, container, savedInstanceState)
        }

        // Rebinds the rows of the previously and the newly selected channel.
        fun selectChannel(channelId: Long?) {
            // The old index is looked up before the field changes. Example: rows with ids 5, 7, 9,
            // selected 7, then selectChannel(9) gives old 1 and new 2, and both rows rebind; an id
            // not in the list gives -1 and is skipped.
            val oldIndex = itemsAdapter.items.indexOfFirst { it.id == selectedChannelId }
            selectedChannelId = channelId
            val newIndex = itemsAdapter.items.indexOfFirst { it.id == selectedChannelId }
            if (oldIndex >= 0) {
                itemsAdapter.notifyItemsChanged(oldIndex, 1)
            }
            if (newIndex >= 0) {
                itemsAdapter.notifyItemsChanged(newIndex, 1)
            }
        }
    }

    companion object Args {
        /**
         * Argument key for the channel highlighted first, read in onViewCreated.
         */
        const val CHANNEL_ID = "channel_id"

        /** Shows or hides the categories menu of [fragment], for Java callers. */
        @JvmStatic
        fun setMenuVisibility(fragment: TvChannelsFragment, visible: Boolean) = fragment.setMenuVisibility(visible)
    }
}

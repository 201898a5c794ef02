/*
 * Shows the purchased channels, or radios, as a five-column grid and lets the user play, favourite
 * or reorder them. The layout hosts a child GridFragment, and onViewCreated feeds the
 * ChannelsViewModel's flows into the views and the grid's adapter. User actions go back to the
 * view model as ChannelAction messages on actionChannel. A main-thread handler sends Refresh every
 * 60 seconds between onResume and onPause. A move starts from the context menu's move action:
 * selectedChannelId then holds the moving channel, the root layout's key listener turns arrow keys
 * into moves, and back or a click ends the move, after which the refresh timer is started again.
 */
package eu.obvano.tv.fragments

import app.account.AnalyticsEvent
import app.account.NetworkMonitor
import app.account.Screen
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.detail.AsyncListAdapter
import app.detail.ChannelDiffCallback
import eu.obvano.tv.databinding.FragmentChannelsBinding
import eu.obvano.tv.views.KeyInterceptFrameLayout
import app.extensions.findNavController
import eu.obvano.data.model.Channel
import app.navigation.LinkBuilder
import app.model.ChannelType
import app.model.ItemType
import java.util.Date
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tv.presenters.ChannelPresenter
import app.screens.BaseAnalyticsFragment
import app.screens.BaseRowsFragment
import app.viewmodel.ChannelsViewModel
import app.util.getErrorMessage
import app.screens.ChannelKeyInterceptContinuation
import app.screens.ChannelKeyInterceptDismissContinuation
import app.screens.ChannelsKeyInterceptCoroutine2
import app.screens.ChannelsKeyInterceptJob
import app.screens.sendPrevTvGuideAction
import kotlinx.coroutines.launch

class ChannelsFragment : BaseAnalyticsFragment() {

    override fun getScreen(): Screen = Screen.ChannelsScreen.INSTANCE

    private val viewBinding: FragmentChannelsBinding by viewBinding(FragmentChannelsBinding::bind)

    private val viewModel: ChannelsViewModel by viewModel()

    // While a channel is being moved, the back key ends the move and resumes refreshing
    private val keyInterceptListener = KeyInterceptFrameLayout.OnKeyInterceptListener { event ->
        // The arrow keys move the selected channel, by one place or by a row of the grid.
        if (moveSelectedChannel(event)) return@OnKeyInterceptListener true
        // Only the release of back ends the move. The press returns false and is handled as usual.
        if (selectedChannelId != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Ending the move saves the order and reloads the list (ChannelKeyInterceptDismissContinuation).
            lifecycleScope.launch { ChannelKeyInterceptDismissContinuation(this@ChannelsFragment) }
            setSelectedChannel(null)
            // Restarts the 60-second refresh that the move action removed when the move began.
            refreshHandler.postDelayed(refreshRunnable, 60000)
            true
        } else {
            false
        }
    }
    private lateinit var gridFragment: GridFragment
    /**
     * Non-null only while a channel is being moved. It decides whether arrows, back and clicks
     * move the channel or act normally.
     */
    private var selectedChannelId: Long? = null

    /**
     * Reads the "channel_type" argument. A missing value gives null, and a string that names no
     * ChannelType makes valueOf throw on first use.
     */
    private val channelTypeLazy = lazy { requireArguments().getString("channel_type")?.let { ChannelType.valueOf(it) } }

    private val contentServiceLazy = lazy { get<NetworkMonitor>() }

    /**
     * Posting on the main looper makes every refresh run on the UI thread.
     */
    private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
    private val mainHandler by mainHandlerLazy
    private val refreshRunnable = RefreshRunnable(this)

    class GridFragment : BaseRowsFragment() {

        val credentialsLazy = lazy {
            // The presenter's flag is true only when both the default login and password strings
            // are non-empty. The same presenter instance later receives movingChannelId.
            ChannelPresenter(getString(R.string.default_login).isNotEmpty() && getString(R.string.default_password).isNotEmpty())
        }
        private val adapterLazy = lazy {
            AsyncListAdapter(credentialsLazy.value, ChannelDiffCallback)
        }
        val channelAdapter by adapterLazy
        // Id of the channel the grid treats as current. Both the view model's position flow and
        // setSelectedChannel write it.
        var selectedChannelId: Long? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // FocusHighlight.ZOOM_FACTOR_LARGE enlarges the focused cell, and false turns off the
            // focus dimmer.
            setGridPresenter(VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_LARGE, false).apply {
                numberOfColumns = 5
                shadowEnabled = false
            })
            adapter = channelAdapter
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Inflates the grid through a themed clone of the inflater, so
            // ChannelsGridSupportFragmentStyle applies only to this child fragment.
            return super.onCreateView(
                inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.ChannelsGridSupportFragmentStyle)),
                container,
                savedInstanceState
            )
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_channels, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child fragment is declared in fragment_channels, so it exists only once the view has
        // been inflated. The cast throws if that id holds another type.
        gridFragment = childFragmentManager.findFragmentById(R.id.gridFragment) as GridFragment
        val lifecycleScope = viewLifecycleOwner.lifecycleScope

        // The root is a KeyInterceptFrameLayout, so the listener sees keys before the focused grid
        // cell does.
        viewBinding.root.setOnKeyInterceptListener(keyInterceptListener)

        // Radio picks the radio text, and any other type, or a missing one, picks the channel
        // text.
        viewBinding.textViewNoData.setText(if (channelTypeLazy.value == ChannelType.Radio) R.string.label_no_radios_purchased else R.string.label_no_channels_purchased)

        // Each collector runs on the view's lifecycle. It pauses while the view is stopped and is
        // cancelled when the view is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                viewBinding.progressBar.isVisible = it.isFetching
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                viewBinding.textViewError.isVisible = it.error != null
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                // Null channels means no list yet, so the empty label shows only for a loaded,
                // empty list without an error.
                viewBinding.textViewNoData.isVisible = it.error == null && it.channels?.isEmpty() == true
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                // A null list leaves the grid showing the last list it was given.
                it.channels?.let { channels -> gridFragment.channelAdapter.submitList(channels) }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.actionResult
                .collect {
                    // A null result shows no toast.
                    if (it != null) {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.position.collect {
                gridFragment.selectedChannelId = it
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.movingChannelId.collect {
                // Starts or ends the move marking whenever the view model reports a moving
                // channel, using null for none.
                setSelectedChannel(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.moveFinished.collect {
                // The end of a move has posted the refresh already: one refresh stays queued.
                refreshHandler.removeCallbacks(refreshRunnable)
                refreshHandler.postDelayed(refreshRunnable, 60000)
            }
        }

        // The list loads once the connection is known, and again when it changes or the caches are cleared.
        lifecycleScope.launchWhenStarted { app.screens.refreshChannels(this@ChannelsFragment) }
        lifecycleScope.launchWhenStarted { app.screens.ChannelsBindUiContinuation2(this@ChannelsFragment).invoke() }
        lifecycleScope.launchWhenStarted { app.screens.ChannelsBindUi8Coroutine(this@ChannelsFragment).run() }
        // The error's text, and its visibility: shown only while the list has an error.
        lifecycleScope.launchWhenStarted { with(app.screens.ChannelsBindUi) { bindUi() } }
        lifecycleScope.launchWhenStarted { app.screens.bindErrorVisibility(this@ChannelsFragment) }

        gridFragment.setOnItemViewClickedListener { _, item, _, _ ->
            val channel = item as? Channel ?: return@setOnItemViewClickedListener
            // While a channel is being moved, a click ends the move just as back does, instead of
            // playing the channel.
            if (selectedChannelId != null) {
                lifecycleScope.launch { ChannelKeyInterceptDismissContinuation(this@ChannelsFragment) }
                setSelectedChannel(null)
                refreshHandler.postDelayed(refreshRunnable, 60000)
            } else {
                trackItem(ItemType.Channel, channel.id, AnalyticsEvent.CHANNEL_PLAYBACK)
                activity?.run {
                    findNavController().navigate(LinkBuilder.build(channel.id, ItemType.Channel))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each onResume schedules the first refresh 60000 ms ahead, and onPause removes it again.
        refreshHandler.postDelayed(refreshRunnable,60000)
    }

    override fun onPause() {
        super.onPause()

        refreshHandler.removeCallbacks(refreshRunnable)
    }

    private val refreshHandler
        get() = mainHandler

    // The handler and the task of the periodic refresh, for the screen's coroutines in app.screens
    // (ChannelsFragmentAccess.kt), which restart the refresh timer under the names above.
    internal val refreshTimerHandler: Handler get() = refreshHandler
    internal val refreshTimerTask: Runnable get() = refreshRunnable

    private class RefreshRunnable(private val fragment: ChannelsFragment) : Runnable {
        /**
         * Sends Refresh with the screen's channel type, possibly null. Sending waits until the
         * fragment is started.
         */
        override fun run() {
            fragment.lifecycleScope.launchWhenStarted {
                fragment.viewModel.actionChannel
                    .send(ChannelsViewModel.ChannelAction.Refresh(channelType = fragment.channelTypeLazy.value))
            }

            // Reposts itself, so the refresh repeats every 60 seconds until removeCallbacks is
            // called on pause or when a move starts.
            fragment.refreshHandler.postDelayed(this, 60000)
        }
    }

    /**
     * While a channel is being moved, LEFT and RIGHT move it by one place and UP and DOWN by a row
     * (five places), each as its key goes down; the arrow keys move no focus meanwhile.
     */
    private fun moveSelectedChannel(event: KeyEvent): Boolean {
        val channelId = selectedChannelId ?: return false
        // Any key other than the four arrows returns false, so back still reaches the check in the
        // listener.
        val move: suspend () -> Unit = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> { { ChannelsKeyInterceptJob(this, channelId).run() } }
            KeyEvent.KEYCODE_DPAD_RIGHT -> { { ChannelsKeyInterceptCoroutine2(this, channelId).invokeSuspend() } }
            KeyEvent.KEYCODE_DPAD_UP -> { { sendPrevTvGuideAction(channelId) } }
            KeyEvent.KEYCODE_DPAD_DOWN -> { { ChannelKeyInterceptContinuation(this, channelId) } }
            else -> return false
        }
        // Only the press launches a move, and every auto-repeat of a held key arrives as another
        // press. True is returned for the release as well, so the grid never sees that arrow.
        if (event.action == KeyEvent.ACTION_DOWN) lifecycleScope.launch { move() }
        return true
    }

    // Marks the channel being moved and redraws the cells of the previous and the new one
    fun setSelectedChannel(channelId: Long?) {
        selectedChannelId = channelId

        val gridFragment = gridFragment

        val oldList = gridFragment.channelAdapter.currentList
        // The old index is read before gridFragment.selectedChannelId is overwritten below. For
        // ids [10, 20, 30], an old value of 20 and a new one of 30 give indexes 1 and 2, and both
        // cells are redrawn.
        val oldIndex = oldList.indexOfFirst { it.id == gridFragment.selectedChannelId }
        // A null channelId matches no channel and gives -1, so ending a move redraws only the
        // previous cell.
        val newIndex = oldList.indexOfFirst { it.id == channelId }

        gridFragment.selectedChannelId = channelId
        // The presenter receives the moving id, so rebinding the two cells shows their new state.
        gridFragment.credentialsLazy.value.movingChannelId = channelId
        if (oldIndex >= 0) gridFragment.channelAdapter.notifyItemRangeChanged(oldIndex, 1)
        if (newIndex >= 0) gridFragment.channelAdapter.notifyItemRangeChanged(newIndex, 1)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_play -> {
                // A missing extra gives 0, and takeIf drops any id of 0 or below, so the item does
                // nothing.
                item.intent.getLongExtra("channel_id", 0).takeIf { it > 0 }?.let { channelId ->
                    trackItem(ItemType.Channel, channelId, AnalyticsEvent.CHANNEL_PLAYBACK)
                    activity?.run {
                        findNavController().navigate(LinkBuilder.build(channelId, ItemType.Channel))
                    }
                }
            }
            R.id.action_play_from_beginning -> {
                val channelId = item.intent.getLongExtra("channel_id", 0).takeIf { it > 0 }
                val date = item.intent.getSerializableExtra("date") as? Date
                // Playing from the beginning needs both an id and a Date extra. The date is passed
                // as epoch milliseconds with ignore_follow=true.
                if (channelId != null && date != null) {
                    trackItem(ItemType.Channel, channelId, AnalyticsEvent.CHANNEL_PLAYBACK)
                    activity?.run {
                        findNavController().navigate("player?item_id=$channelId&item_type=${ItemType.Channel}&date=${date.time}&ignore_follow=true")
                    }
                }
            }
            R.id.action_move -> {
                item.intent.getLongExtra("channel_id", 0).takeIf { it > 0 }?.let { channelId ->
                    setSelectedChannel(channelId)

                    // Stops the periodic refresh, so the list is not reloaded while the channel is
                    // being moved.
                    refreshHandler.removeCallbacks(refreshRunnable)
                }
            }
            R.id.action_add_channel_to_favorites -> {
                item.intent.getLongExtra("channel_id", 0).takeIf { it > 0 }?.let { channelId ->
                    lifecycleScope.launchWhenStarted {
                        // The favourite change goes to the view model as a message. Any result
                        // comes back through actionResult as a toast.
                        viewModel.actionChannel.send(ChannelsViewModel.ChannelAction.AddToFavorites(channelId))
                    }
                }
            }
            R.id.action_remove_channel_from_favorites -> {
                item.intent.getLongExtra("channel_id", 0).takeIf { it > 0 }?.let { channelId ->
                    lifecycleScope.launchWhenStarted {
                        viewModel.actionChannel.send(ChannelsViewModel.ChannelAction.RemoveFromFavorites(channelId))
                    }
                }
            }
            else -> return false
        }

        // Every handled item returns true, while unknown ids return false above so other handlers
        // can take them.
        return true
    }

}

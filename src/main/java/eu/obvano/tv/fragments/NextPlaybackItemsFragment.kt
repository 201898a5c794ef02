/*
 * Shows the items to play next after playback and counts down to playing the pending one.
 * Arguments give an item id and type, which Koin passes to the view model. Once the view exists,
 * the fragment collects the view model's loading, error and item flows while at least STARTED,
 * then sends a Load action. The item flow fills a nested RowsFragment and sets pendingItem. The
 * loading flow starts or cancels a 15-second countdown after a delay of 1.1 seconds. When the
 * countdown finishes, it either hands the pending item to the optional TimeListener or navigates
 * to a link built for it. onStop cancels the countdown.
 */
package eu.obvano.tv.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account.AnalyticsEvents as AnalyticsEvent
import app.account.Screen
import app.detail.RowDiffCallback
import app.detail.TimeListener
import app.detail.AsyncListAdapter
import app.home.model.HomeCardModel
import app.navigation.LinkBuilder
import app.screens.BaseAnalyticsFragment
import app.screens.ItemViewClickHandler
import app.screens.RowItemListener
import app.tv.presenters.CardRowPresenter
import app.repository.EventRepository
import app.viewmodel.NextPlaybackItemsViewModel
import app.model.ItemType
import eu.obvano.tv.databinding.FragmentNextPlaybackItemsBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import br.yplay.yplaytv.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty

/**
 * When playbackListener is null, a finished countdown navigates with the nav controller; otherwise
 * it calls the listener and does not navigate.
 */
class NextPlaybackItemsFragment(private val playbackListener: TimeListener? = null) : BaseAnalyticsFragment() {
    /**
     * requireArguments throws if no arguments were set, and a missing "item_id" reads as 0.
     */
    private val itemId: Long by lazy { requireArguments().getLong("item_id") }
    /**
     * "item_type" must be present and must match an ItemType constant name exactly; otherwise the
     * !! or valueOf throws on first use.
     */
    private val itemType: ItemType by lazy { requireArguments().getString("item_type")!!.let(ItemType::valueOf) }
    /**
     * The view model is resolved by Koin with itemId and itemType as its parameters, so both
     * arguments are read at that point.
     */
    private val viewModel: NextPlaybackItemsViewModel by viewModel { parametersOf(itemId, itemType) }

    private val viewBinding by viewBinding(FragmentNextPlaybackItemsBinding::bind)

    /** The view binding's delegate, for RowItemListener (Java): binding.getValue(fragment, viewBindingDelegates[0]). */
    @JvmField val binding: ViewBindingProperty<NextPlaybackItemsFragment, FragmentNextPlaybackItemsBinding> = viewBinding(FragmentNextPlaybackItemsBinding::bind)

    override fun getScreen(): Screen = Screen.NextPlaybackItemsScreen.INSTANCE

    // Plays the pending item once the countdown has run out
    @JvmField val countdownTimer = object : CountDownTimer(15_000, 1_000) {
        override fun onFinish() {
            // pendingItem is read when the countdown ends, so the latest item from the item flow
            // is the one used; anything that is not a HomeCardModel ends the countdown with no
            // action.
            when (val pendingItem = this@NextPlaybackItemsFragment.pendingItem) {
                is HomeCardModel -> {
                    when (pendingItem.itemType) {
                        ItemType.TV -> {
                            // A TV item without a channel id is skipped before logging, so no
                            // analytics event is sent for it.
                            val channelId = pendingItem.channelId?.toLong() ?: return
                            logContentSelect(pendingItem.itemType, pendingItem.itemId, AnalyticsEvent.EventPlaybackEvent)
                            if (playbackListener != null) {
                                playbackListener.onSchedule(channelId, pendingItem.preferredStart)
                            } else {
                                // The link is built from the channel id with the Channel type and
                                // the item's preferred start.
                                findNavController().navigate(LinkBuilder.build(channelId, ItemType.Channel, pendingItem.preferredStart))
                            }
                        }
                        ItemType.Recording -> {
                            // The event is logged before the hand-off in each branch, so it is
                            // recorded whichever path plays the item.
                            logContentSelect(pendingItem.itemType, pendingItem.itemId, AnalyticsEvent.RecordingPlaybackEvent)
                            if (playbackListener != null) {
                                playbackListener.onTick(pendingItem.itemId, false)
                            } else {
                                findNavController().navigate(LinkBuilder.build(pendingItem.itemId, ItemType.Recording))
                            }
                        }
                        ItemType.VOD -> {
                            logContentSelect(pendingItem.itemType, pendingItem.itemId, AnalyticsEvent.VodPlaybackEvent)
                            if (playbackListener != null) {
                                playbackListener.onCancel(pendingItem.itemId, false)
                            } else {
                                findNavController().navigate(LinkBuilder.build(pendingItem.itemId, ItemType.VOD))
                            }
                        }
                        else -> return
                    }
                }
                else -> return
            }
        }

        override fun onTick(timeInMilliSec: Long) {
            // The label_next_in string is formatted with the remaining seconds as its argument.
            viewBinding.textViewCountDown.text = resources.getString(R.string.label_next_in, TimeUnit.MILLISECONDS.toSeconds(timeInMilliSec))
        }
    }

    private lateinit var rowsFragment: RowsFragment

    /**
     * Set by the item collector in onViewCreated and read by the countdown when it finishes; it is
     * null until the first items arrive.
     */
    @JvmField var pendingItem: Any? = null

    /** The view model, the view binding and the rows, for the screen's coroutines in app.screens. */
    internal val nextItemsViewModel: NextPlaybackItemsViewModel get() = viewModel
    internal val nextItemsBinding: FragmentNextPlaybackItemsBinding get() = viewBinding
    internal val nextItemsRows: RowsFragment get() = rowsFragment

    /** Where a chosen item plays (the YouTube screen's player graph), or null to navigate; for the click handler. */
    internal val timeListener: TimeListener? get() = playbackListener

    override fun onStop() {
        super.onStop()
        // Stopping the timer here keeps a hidden screen from reaching onFinish and starting
        // playback.
        countdownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the collectors and listeners below, because they all use rowsFragment.
        rowsFragment = childFragmentManager.findFragmentById(R.id.rowsFragment) as RowsFragment

        // launchWhenStarted suspends the collection while the fragment is below STARTED and
        // resumes it when the fragment starts again.
        lifecycleScope.launchWhenStarted {
            viewModel.loadingVisibleStateNotifier.collect { isProgressVisible ->
                viewBinding.progressBar.isVisible = isProgressVisible
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.errorVisibleStateNotifier.collect { isErrorVisible ->
                viewBinding.textViewError.isVisible = isErrorVisible
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.loadingFlow.collect { isProgressVisible ->
                viewBinding.progressBar.isVisible = isProgressVisible
                // The countdown decision runs 1_100 ms after each loading value, on the progress
                // bar's handler.
                viewBinding.progressBar.postDelayed({
                    // a screen stopped in the meantime (replaced or closed) starts no countdown: its ticks would
                    // read a view that is gone
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@postDelayed
                    // A true loading value starts the countdown and a false value cancels it, so
                    // the countdown tracks the most recent value after the delay.
                    if (isProgressVisible) {
                        countdownTimer.start()
                    } else {
                        countdownTimer.cancel()
                    }
                }, 1_100)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.nextPlaybackItemNotifier.collect { item ->
                @Suppress("UNCHECKED_CAST")
                (rowsFragment.adapter as AsyncListAdapter<Any>).submitList(item.items) {
                    rowsFragment.setSelectedPosition(0)
                    rowsFragment.verticalGridView?.selectedPosition = 0
                }

                // Assigned right after submitting, without waiting for the list diff, so the
                // countdown can use the new item before the rows show it.
                pendingItem = item.pendingItem
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.errorFlow.collect { shouldError ->
                viewBinding.textViewError.isVisible = shouldError
            }
        }

        // Both listeners are built with this fragment.
        rowsFragment.onItemViewClickedListener = ItemViewClickHandler(this)
        rowsFragment.onItemViewSelectedListener = RowItemListener(this)

        // Loads the next items once the screen has started.
        lifecycleScope.launchWhenStarted {
            // Because this is launched once per view creation, each new view sends a single Load;
            // send suspends until the channel accepts the action.
            viewModel.actionChannel.send(NextPlaybackItemsViewModel.Action.Load)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_next_playback_items, container, false)
    }

    companion object {
        /** The property that [binding] serves, as the Java callers pass it to getValue. */
        @JvmField val viewBindingDelegates: Array<KProperty<*>> = arrayOf(NextPlaybackItemsFragment::binding)
    }

    /**
     * Holds the rows of next items in an AsyncListAdapter, which the parent fragment fills through
     * submitList.
     */
    class RowsFragment : androidx.leanback.app.RowsSupportFragment() {
        /**
         * Rows are drawn by a CardRowPresenter from Koin and diffed with RowDiffCallback; the
         * adapter is created on first use in onCreate.
         */
        private val rowsPresenter by lazy { AsyncListAdapter(get<CardRowPresenter>(), RowDiffCallback) }
        private val repository by inject<EventRepository>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            adapter = rowsPresenter
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // The inflater is wrapped in the next-items style, so the row views that super
            // inflates use that theme.
            return super.onCreateView(inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.NextPlaybackItemsFragmentStyle)), container, savedInstanceState)
        }

        override fun onStart() {
            super.onStart()
            // Requests focus on each start so that key input lands on the rows as soon as the
            // screen is visible.
            view?.requestFocus()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Spacing is set after super has created the grid view, since verticalGridView must
            // exist here.
            verticalGridView.setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.rows_vertical_spacing))
        }
    }
}

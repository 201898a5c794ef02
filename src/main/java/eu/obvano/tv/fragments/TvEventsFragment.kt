/*
 * The programme list of one channel shown over the player. onViewCreated finds the GridFragment
 * child, hands it the event id to mark and to select, and sets its click and selection listeners.
 * It then starts four coroutines on the view's lifecycle: two bind the UI, one keeps the error
 * text in step with the view model, and one loads the channel's events. GridFragment owns the
 * one-column events adapter, whose presenter reads currentEventId on demand. After each new list,
 * onItemsUpdated selects the pending event once, as soon as a list contains it.
 */
package eu.obvano.tv.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.account.Screen
import app.detail.AsyncListAdapter
import app.detail.Expirable
import app.detail.RecommendationRowDiffCallback
import app.home.model.CardModel
import app.screens.BaseAnalyticsFragment
import app.screens.BaseRowsFragment
import app.screens.ItemClickHandler
import app.screens.TvEventsBindUi
import app.screens.TvEventsChannelUpdateJob
import app.screens.bindUiCoroutine
import app.tv.presenters.ProgramPresenter
import app.util.getErrorMessage
import app.viewmodel.ChannelViewModel
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import eu.obvano.tv.databinding.FragmentTvEventsBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.distinctUntilChangedBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The in-player programme list ("tv_events?channel_id={channel_id}&event_id={event_id}"): the
 * events of one channel (ChannelViewModel, loaded by TvEventsChannelUpdateJob), the date of the
 * selected one above the list (ItemSelectedListener kind 3), and a click opens the event's detail
 * (ItemClickHandler kind 4). The event of [EVENT_ID] is marked now playing and selected first.
 */
class TvEventsFragment : BaseAnalyticsFragment() {

    /**
     * Injected through Koin and used only to record that this screen was opened.
     */
    private val preferences: SharedPreferences by inject()

    val viewBinding: FragmentTvEventsBinding by viewBinding(FragmentTvEventsBinding::bind)

    /**
     * The getter is renamed to channelViewModel so that it does not clash on the JVM with the
     * explicit getViewModel() below, which has the same signature.
     */
    @get:JvmName("channelViewModel")
    val viewModel: ChannelViewModel by viewModel()

    /** The same as [viewModel], under the name the Java and bind-UI callers use. */
    fun getViewModel(): ChannelViewModel = viewModel

    /** Formats the date of the selected event (e.g. "Monday, March 4"), from the device locale. */
    @JvmField
    val dateFormat: Lazy<DateFormat> = lazy {
        // The locale is read once, on first use. getBestDateTimePattern chooses the order and
        // punctuation of weekday, month name and day for that locale.
        SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEEMMMMd"), Locale.getDefault())
    }

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var gridFragment: GridFragment

    override fun getScreen(): Screen = Screen.PlayerEventsMenuScreen.INSTANCE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tv_events, container, false)

    override fun onStart() {
        super.onStart()
        // As the in-player channel list: the list takes focus from the player, and the player's
        // tutorial counts this screen as seen.
        requireView().requestFocus()
        // Written on every start, not only the first. apply() commits in the background.
        preferences.edit().putBoolean("tv_events_opened", true).apply()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Expects fragment_tv_events to declare a GridFragment under this id. Anything else there
        // fails the cast.
        gridFragment = childFragmentManager.findFragmentById(R.id.gridFragment) as GridFragment
        val arguments = requireArguments()
        // A missing event id (0 or absent) marks and selects no event.
        val eventId = arguments.getLong(EVENT_ID).takeIf { it > 0 }
        // Both fields start from the same id. currentEventId keeps marking the on-air card, while
        // pendingEventId is used up by the first list that holds the event.
        gridFragment.currentEventId = eventId
        gridFragment.pendingEventId = eventId
        gridFragment.onItemViewClickedListener = ItemClickHandler(this, 4)
        gridFragment.setOnItemViewSelectedListener(EventDateSelectedListener(this))

        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Each launchWhenStarted block pauses while the view is below STARTED and is cancelled
        // with the view's lifecycle.
        lifecycleScope.launchWhenStarted { TvEventsBindUi(this@TvEventsFragment).run() }
        lifecycleScope.launchWhenStarted { bindUiCoroutine() }
        lifecycleScope.launchWhenStarted {
            // Filtered on the error alone, so list updates do not rewrite the text. Visibility is
            // taken from the same state.
            viewModel.state.distinctUntilChangedBy { it.error }.collect { state ->
                val error = state.error
                viewBinding.textViewError.text = error?.let {
                    // Falls back to the generic message when no specific text exists. A null error
                    // clears the text.
                    getErrorMessage(it, requireContext(), false) ?: getString(R.string.message_something_went_wrong)
                }
                viewBinding.textViewError.isVisible = state.isErrorTextViewVisible
            }
        }
        lifecycleScope.launchWhenStarted {
            // getLong returns 0 when CHANNEL_ID is absent.
            TvEventsChannelUpdateJob(this@TvEventsFragment, arguments.getLong(CHANNEL_ID)).update()
        }
    }

    /**
     * The child rows fragment that shows the events as a vertical list under its own theme.
     */
    class GridFragment : BaseRowsFragment() {

        /** The event on air, whose card shows "now playing". */
        var currentEventId: Long? = null

        /** The event to select when the list is first shown; cleared once selected. */
        var pendingEventId: Long? = null

        /**
         * Created on first use, by onCreate or getAdapter, whichever comes first, and shared after
         * that.
         */
        private val eventsAdapter: AsyncListAdapter<CardModel> by lazy {
            // Cards are the same item when their ids match (RecommendationRowDiffCallback).
            @Suppress("UNCHECKED_CAST")
            val diffCallback = RecommendationRowDiffCallback.INSTANCE as DiffUtil.ItemCallback<CardModel>
            // The lambda reads currentEventId each time it runs, so a later change to the field is
            // seen without building a new presenter.
            AsyncListAdapter(ProgramPresenter(Expirable { currentEventId }), diffCallback)
        }

        override fun getAdapter(): AsyncListAdapter<CardModel> = eventsAdapter

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A single column turns the grid into a list of events.
            setGridPresenter(VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false).apply {
                numberOfColumns = 1
                // No shadow, and ZOOM_FACTOR_NONE keeps the focused event at its size.
                shadowEnabled = false
            })
            setAdapter(eventsAdapter)
        }

        /**
         * The grid's views are inflated under R.style.TvChannelsFragmentStyle, which overrides the
         * activity theme for this fragment only.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            super.onCreateView(
                inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.TvChannelsFragmentStyle)),
                container,
                savedInstanceState
            )

        /** Called once a new list is shown: selects the pending event if the list holds it. */
        fun onItemsUpdated() {
            // Nothing is pending once the event has been selected, or when no event id was given.
            val eventId = pendingEventId ?: return
            val index = eventsAdapter.currentList.indexOfFirst { it.eventId == eventId }
            // When the event is not in this list, the id stays pending and the next update tries
            // again. For example, a first list without it changes nothing, and a second list
            // holding it at index 5 selects row 5.
            if (index >= 0) {
                // Cleared before selecting, so later list updates no longer move the selection.
                pendingEventId = null
                forceSelectPosition(index)
            }
        }
    }

    companion object {
        /**
         * Argument keys. They match the placeholders of the route.
         */
        const val CHANNEL_ID = "channel_id"
        const val EVENT_ID = "event_id"

        /** The delegated properties of the fragment (the view binding and the view model). */
        @JvmField
        val DELEGATED_PROPERTIES: Array<KProperty<Any>> = arrayOf(TvEventsFragment::viewBinding, TvEventsFragment::viewModel)
    }
}

/*
 * Hosts the detail's recommendation rows in a leanback RowsSupportFragment whose player, presenter
 * and adapter follow the view's lifecycle. onCreate, and onViewCreated for a rebuilt view, get the
 * optional shared preview player and the card presenter from Koin. onViewCreated then installs an
 * AsyncListAdapter. onStop halts playback, and onDestroyView releases and drops all three. A click
 * is recorded only while its listener runs, so openDetails can navigate with that click's row and
 * holders.
 */
package app.screens

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.navigation.fragment.findNavController
import app.detail.AsyncListAdapter
import app.detail.RowDiffCallback
import app.tv.presenters.AdCardPresenter
import br.yplay.yplaytv.R
import com.google.android.exoplayer2.ExoPlayer
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The rows screen of the detail (DetailFragment.RowsFragment): its theme and row presenters come from
 * [themeResId] and [onCreateRowPresenterSelector]; [presenter] draws the cards of the recommendation
 * rows. With [isPlayerShared] the cards preview on the shared "preview" player, otherwise they get none
 * (the detail plays its own preview behind the rows).
 */
open class DetailRowsFragment(
    val isPlayerShared: Boolean = true,
) : RowsSupportFragment() {

    /**
     * Non-null only when isPlayerShared. It is handed to the card presenter when that is built, so
     * it must be fetched first.
     */
    private var player: ExoPlayer? = null

    /** The card presenter of the recommendation rows; set from onCreate (for a rebuilt view, onViewCreated) to onDestroyView. */
    var presenter: Presenter? = null

    /** The rows shown; set from onViewCreated to onDestroyView (a field: RowItemListener, in Java, reads it). */
    @JvmField
    var listAdapter: AsyncListAdapter<Row>? = null

    /** The same as [listAdapter]. */
    var rowsAdapter: AsyncListAdapter<Row>?
        get() = listAdapter
        set(value) {
            listAdapter = value
        }

    /** The click of the row being handled by the listener of [setOnItemClickedListener]. */
    private var clicked: Triple<Presenter.ViewHolder?, RowPresenter.ViewHolder?, Row?>? = null

    /**
     * Subclasses override this to restyle; onCreateView applies it by wrapping the inflater.
     */
    open val themeResId: Int
        get() = R.style.RowsFragmentStyle

    /**
     * Empty by default; subclasses register a presenter for each row class they show.
     */
    open fun onCreateRowPresenterSelector(): ClassPresenterSelector = ClassPresenterSelector()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with a themed context applies themeResId to every view the
        // superclass inflates, without changing the activity's theme.
        val themed = inflater.cloneInContext(ContextThemeWrapper(inflater.context, themeResId))
        return super.onCreateView(themed, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isPlayerShared) {
            player = get<ExoPlayer>(named("preview"))
        }
        // Built after the player so the presenter receives it; with isPlayerShared false the
        // presenter gets null.
        presenter = get<AdCardPresenter> { parametersOf(player) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player and the presenter go with the view (onDestroyView); a rebuilt view gets new ones.
        if (isPlayerShared && player == null) player = get<ExoPlayer>(named("preview"))
        // Again the player comes before the presenter, so a rebuilt view's presenter holds the new
        // player rather than null.
        if (presenter == null) presenter = get<AdCardPresenter> { parametersOf(player) }
        verticalGridView.setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.rows_vertical_spacing))
        // Rows are diffed with RowDiffCallback, cast to an item callback of Row.
        rowsAdapter = AsyncListAdapter(onCreateRowPresenterSelector(), RowDiffCallback as androidx.recyclerview.widget.DiffUtil.ItemCallback<Row>)
        // Setting the fragment's adapter is what makes the grid show rowsAdapter.
        adapter = rowsAdapter
    }

    override fun onStop() {
        super.onStop()
        // Stops preview playback when the screen leaves view, but keeps the player so it can be
        // reused if the screen comes back.
        player?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After release the field is set to null, so a later onStop finds no player to stop.
        player?.release()
        player = null
        presenter = null
        rowsAdapter = null
        // Clearing adapter detaches the rows from the grid whose view is being destroyed.
        adapter = null
    }

    /** Calls [listener] with the item of each click in the rows. */
    fun setOnItemClickedListener(listener: (Any) -> Unit) {
        onItemViewClickedListener = OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
            clicked = Triple(itemViewHolder, rowViewHolder, row)
            // The finally block clears the click even when the listener throws, so openDetails
            // sees a click only while its listener runs.
            try {
                listener(item)
            } finally {
                clicked = null
            }
        }
    }

    /**
     * Opens [item] as the screens' rows do (ContentNavigationHelper), on the host's navigation and
     * with its "is_transparent" argument; the row and holders are those of the click being handled.
     */
    fun openDetails(item: Any) {
        // Works only inside a BaseAnalyticsFragment parent; with any other parent nothing happens.
        val host = parentFragment as? BaseAnalyticsFragment ?: return
        // A missing arguments bundle or a missing key reads as false.
        val transparent = host.arguments?.getBoolean("is_transparent") ?: false
        // Called outside a click listener there is no recorded click, and the call returns without
        // navigating.
        val (itemViewHolder, rowViewHolder, row) = clicked ?: return
        // The nav controller is passed as a lambda over the host rather than looked up here.
        ContentNavigationHelper(transparent, { host.findNavController() }, host)
            .onItemClicked(itemViewHolder, item, rowViewHolder, row)
    }
}

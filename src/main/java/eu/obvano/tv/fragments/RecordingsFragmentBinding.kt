/*
 * Binds a recordings screen to its view model once per view and handles clicks in its rows.
 * rowsFragmentBindUi records each view's lifecycle owner in a weak set, so only the first call for
 * a view starts the binders; it sends the first load and keeps every binder running until they all
 * end or the caller is cancelled. initRows wraps the shared content navigation so the caller sees
 * each clicked item first.
 */
package eu.obvano.tv.fragments

import androidx.leanback.app.RowsSupportFragment
import androidx.lifecycle.LifecycleOwner
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.navigation.findNavController
import br.yplay.yplaytv.R
import app.screens.BaseAnalyticsFragment
import app.screens.ContentNavigationHelper
import app.screens.RecordingsBindUi
import app.screens.RecordingsErrorBinding
import app.screens.RecordingsErrorCollector
import app.screens.RecordingsLoadingCollector
import app.screens.bindNoRecordingsText
import app.screens.bindRecordingsUi
import app.screens.viewModel
import app.viewmodel.RecordingsViewModel
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The views (by their lifecycle owners) of recordings screens that are bound already. */
private val boundViews: MutableSet<LifecycleOwner> =
    Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

/**
 * Binds the recordings screen to its view model while the caller runs: the first load and a reload on
 * each cache or recordings refresh signal, the rows ([rowsFragment]), the progress bar, the error text
 * and its visibility, and the no-recordings text. The screen asks for this once per binder from its
 * onViewCreated; the first call for a view of the screen binds them all and the others return at once.
 */
suspend fun RecordingsFragment.rowsFragmentBindUi(rowsFragment: RecordingsFragment.RowsFragment) {
    // add returns false for an owner already present, so repeat calls for the same view return at
    // once; weak keys let destroyed views' owners be collected.
    if (!boundViews.add(viewLifecycleOwner)) return
    val fragment = this
    // coroutineScope suspends until every child has finished, and cancelling the caller cancels
    // all of them.
    coroutineScope {
        // The first load request is sent through the action channel alongside the binders, not
        // before them.
        launch { fragment.viewModel.actionChannel.send(RecordingsViewModel.RecordingsAction.LoadRecordings) }
        launch { RecordingsBindUi(fragment).run() }
        launch { fragment.bindRecordingsUi() }
        launch { RecordingsLoadingCollector(fragment).collect() }
        launch { RecordingsErrorBinding(fragment)() }
        launch { RecordingsErrorCollector(fragment).collect() }
        launch { bindNoRecordingsText(fragment) }
    }
}

/**
 * Opens the items clicked in [rowsFragment] as the screens' rows do (ContentNavigationHelper), in
 * the activity's graph, which holds the detail and the player, after handing each to [onItemClicked].
 */
fun BaseAnalyticsFragment.initRows(rowsFragment: RowsSupportFragment, onItemClicked: (Any) -> Unit) {
    // The nav controller is looked up on the activity's nav_host_fragment_container_view each time
    // it is needed, not the fragment's own.
    val navigation = ContentNavigationHelper(false, { requireActivity().findNavController(R.id.nav_host_fragment_container_view) }, this)
    rowsFragment.onItemViewClickedListener = OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
        onItemClicked(item)
        // Navigation runs after onItemClicked, so the caller's handling comes first, and an
        // exception there stops the navigation.
        navigation.onItemClicked(itemViewHolder, item, rowViewHolder, row)
    }
}

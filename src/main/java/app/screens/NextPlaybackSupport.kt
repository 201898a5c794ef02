/*
 * Accessors give the next-items screen's binders its view model, binding, playback listener, rows
 * fragment, card presenter and adapter. onRowsSubmitted turns each new batch of rows into the
 * pending item and the countdown. The card presenter getter resolves the selector through Koin
 * with two null parameters on every read. rowsAdapter casts the rows fragment's adapter, so
 * reading it before onCreate has set one throws.
 */
package app.screens

import androidx.leanback.widget.Row
import app.detail.AsyncListAdapter
import app.detail.Revisioned
import app.detail.TimeListener
import app.home.model.HomeCardModel
import app.tv.presenters.ItemTypePresenterSelector
import app.viewmodel.NextPlaybackItemsViewModel
import eu.obvano.tv.databinding.FragmentNextPlaybackItemsBinding
import eu.obvano.tv.fragments.NextPlaybackItemsFragment
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

internal val NextPlaybackItemsFragment.viewModel: NextPlaybackItemsViewModel
    get() = nextItemsViewModel

internal val NextPlaybackItemsFragment.viewBinding: FragmentNextPlaybackItemsBinding
    get() = nextItemsBinding

/** Where the next items screen plays a chosen item, or null when it navigates itself. */
internal val NextPlaybackItemsFragment.playbackListener: TimeListener?
    get() = timeListener

internal val NextPlaybackItemsFragment.rowsFragment: NextPlaybackItemsFragment.RowsFragment
    get() = nextItemsRows

/** The presenter selector of the next items' cards. */
internal val NextPlaybackItemsFragment.RowsFragment.cardPresenter: ItemTypePresenterSelector
    get() = get { parametersOf(null, null) }

/** The rows fragment's adapter (set in its onCreate). */
@Suppress("UNCHECKED_CAST")
internal val NextPlaybackItemsFragment.RowsFragment.rowsAdapter: AsyncListAdapter<Row>
    get() = adapter as AsyncListAdapter<Row>

/**
 * Once new rows are shown: the first row is selected, and its first card becomes the item the
 * countdown plays; the countdown starts when there is one.
 */
internal fun NextPlaybackItemsFragment.onRowsSubmitted(rows: Revisioned<List<HomeCardModel>>) {
    // Selection moves to the first row on every submit, even when the new list is empty.
    rowsFragment.setSelectedPosition(0)
    // An empty list sets pendingItem to null, which clears any earlier item.
    pendingItem = rows.value.firstOrNull()
    if (pendingItem != null) {
        // With no first card the countdown is not started here, and this method never stops one
        // that is already running.
        countdownTimer.start()
    }
}

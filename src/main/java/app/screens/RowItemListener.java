/*
 * Row selection listener for two screens, chosen by type. Type 0 restores a saved item position
 * when a row of a detail rows fragment is reselected and then forwards the event. Type 1 manages a
 * NextPlaybackItemsFragment's countdown.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import eu.obvano.tv.databinding.FragmentNextPlaybackItemsBinding;
import app.detail.AsyncListAdapter;

import br.yplay.yplaytv.R;

import eu.obvano.tv.fragments.DetailFragment;
import eu.obvano.tv.fragments.NextPlaybackItemsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class RowItemListener implements OnItemViewSelectedListener {
    public final Fragment fragment;
    public final int type;

    @Override // androidx.leanback.widget.OnItemViewSelectedListener
    public final void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        switch (this.type) {
            case 0: {
                final var fragment = this.fragment;
                final DetailFragment.RowsFragment rowsFragment = (DetailFragment.RowsFragment) fragment;
                Row selectedRow = (Row) row;
                // rowCache maps row ids to saved item positions; remove makes each restore happen
                // once, and position 0 is never restored.
                Map<Long, Integer> map = rowsFragment.rowCache;
                if (map != null) {
                    Integer savedPosition = map.remove(selectedRow.getId());
                    if (savedPosition != null) {
                        int intValue = savedPosition.intValue();
                        if (intValue > 0) {
                            AsyncListAdapter adapter = rowsFragment.listAdapter;
                            Intrinsics.checkNotNull(adapter);
                            // The row's index in the adapter's current list selects the row, and
                            // the SelectItemViewHolderTask selects the saved item inside it,
                            // without smooth scrolling.
                            int rowIndex = adapter.getCurrentList().indexOf(selectedRow);
                            ListRowPresenter.SelectItemViewHolderTask task = new ListRowPresenter.SelectItemViewHolderTask(intValue);
                            var gridView = rowsFragment.getVerticalGridView();
                            // The selection is changed only once the vertical grid view exists.
                            if (gridView != null) {
                                rowsFragment.setSelectedPosition(rowIndex, false, task);
                            }
                        }
                    }
                }
                // The wrapped itemSelectedListener receives every event with the same arguments,
                // whether or not a position was restored.
                var listener = rowsFragment.itemSelectedListener;
                if (listener != null) {
                    listener.onItemSelected(itemViewHolder, item, rowViewHolder, selectedRow);
                    return;
                }
                return;
            }
            default: {
                final var target = this.fragment;
                final NextPlaybackItemsFragment nextItemsFragment = (NextPlaybackItemsFragment) target;
                // The first selection only records the item as pendingItem. Every later selection
                // cancels the countdown and replaces the title with the what-to-watch-next label,
                // leaving pendingItem unchanged.
                if (nextItemsFragment.pendingItem != null) {
                    nextItemsFragment.countdownTimer.cancel();
                    FragmentNextPlaybackItemsBinding binding = (FragmentNextPlaybackItemsBinding) nextItemsFragment.binding.getValue(nextItemsFragment,
 NextPlaybackItemsFragment.viewBindingDelegates[0]);
                    binding.textViewTitle.setText(R.string.label_what_would_you_like_to_watch_next);
                    return;
                }
                nextItemsFragment.pendingItem = item;
                return;
            }
        }
    }

    /** The selection listener of NextPlaybackItemsFragment's rows (type 1). */
    public RowItemListener(Fragment fragment) {
        this(fragment, 1);
    }

    public RowItemListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }
}

/*
 * Keeps PlaybackBaseFragment's clock in step with Leanback row selection and relays each selection
 * to the fragment's action bindings. For every selection it sets clockPending and the clock's
 * visibility. It then calls each listener from getActionBindings with the same holders and item,
 * and with the row narrowed to Row or null.
 */
package app.screens;

import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.PlaybackControlsRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the base listener interface so it receives row objects of any type.
 */
public final class SelectionListener implements BaseOnItemViewSelectedListener {
    public final PlaybackBaseFragment fragment;

    @Override
    public final void onItemSelected(Presenter.ViewHolder viewHolder, Object obj, RowPresenter.ViewHolder viewHolder2, Object obj2) {
        Row row;
        PlaybackBaseFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The clock is shown only while the selected row is a PlaybackControlsRow. clockPending
        // records the same state.
        if (obj2 instanceof PlaybackControlsRow) {
            this$0.setClockPending(true);
            this$0.getClockView().setVisibility(0);
        } else {
            this$0.setClockPending(false);
            this$0.getClockView().setVisibility(8);
        }
        for (OnItemViewSelectedListener listener : this$0.getActionBindings()) {
            // The row is recast on each pass but is the same for every listener; a selection that
            // is not a Row is passed as null.
            if (obj2 instanceof Row) {
                row = (Row) obj2;
            } else {
                row = null;
            }
            listener.onItemSelected(viewHolder, obj, viewHolder2, row);

        }
    }

    public SelectionListener(PlaybackBaseFragment fragment) {
        this.fragment = fragment;
    }
}

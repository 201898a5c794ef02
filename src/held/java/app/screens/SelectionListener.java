package app.screens;

import runtime.Intrinsics;

/**
 * Reacts to a change of selected item. It toggles the clock and passes the selection on to every
 * listener in actionBindings.
 */
public final class SelectionListener implements androidx.leanback.widget.j_2 {
    public final PlaybackBaseFragment fragment;

    @Override
    public final void a(androidx.leanback.widget.h1_2.a_2 viewHolder, Object obj, androidx.leanback.widget.o1_2.b_2 viewHolder2, Object obj2) {
        androidx.leanback.widget.l1_2 row;
        PlaybackBaseFragment this$0 = this.fragment;
        int defaultSurfaceState = PlaybackBaseFragment.backgroundType;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The clock is shown only while the selected row is a b1_2. clockPending records the same
        // state.
        if (obj2 instanceof androidx.leanback.widget.b1_2) {
            this$0.clockPending = true;
            this$0.getClockView().setVisibility(0);
        } else {
            this$0.clockPending = false;
            this$0.getClockView().setVisibility(8);
        }
        // Rows of any other type are passed on as null, so listeners must accept a null row.
        for (androidx.leanback.widget.w0_2 listener : this$0.actionBindings) {
            if (obj2 instanceof androidx.leanback.widget.l1_2) {
                row = (androidx.leanback.widget.l1_2) obj2;
            } else {
                row = null;
            }
            listener.a(viewHolder, obj, viewHolder2, row);
        }
    }

    public SelectionListener(PlaybackBaseFragment fragment) {
        this.fragment = fragment;
    }
}

package eu.obvano.tv.fragments;

import android.view.View;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

/**
 * Like AlphaRowPresenter, but B is also disabled.
 */
public final class DimmedRowPresenter extends ListRowPresenter {
    public DimmedRowPresenter() {
        this.j = false;
    }

    @Override
    public final boolean B() {
        return false;
    }

    @Override
    public final boolean C() {
        return false;
    }

    @Override
    public final void t(RowPresenter.ViewHolder viewHolder, boolean highlighted) {
        super.t(viewHolder, highlighted);
        View view = viewHolder.view;
        if (view != null) {
            // Unhighlighted rows drop to half alpha to show focus.
            view.setAlpha(highlighted ? 1.0f : 0.5f);
        }
    }
}

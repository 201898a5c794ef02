/*
 * Marks row selection by setting the row view's alpha in onRowViewSelected, with shadows and the
 * default selection effect switched off so that alpha is the row's selection cue.
 */
package eu.obvano.tv.fragments;

import android.view.View;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

/**
 * Like AlphaRowPresenter, but the default list select effect is also disabled.
 */
public final class DimmedRowPresenter extends ListRowPresenter {
    public DimmedRowPresenter() {
        setShadowEnabled(false);
    }

    @Override
    public final boolean isUsingDefaultListSelectEffect() {
        // With this false, the base presenter does not apply its own select-level dimming to the
        // row's items.
        return false;
    }

    @Override
    public final boolean isUsingDefaultShadow() {
        return false;
    }

    @Override
    public final void onRowViewSelected(RowPresenter.ViewHolder viewHolder, boolean highlighted) {
        super.onRowViewSelected(viewHolder, highlighted);
        View view = viewHolder.view;
        if (view != null) {
            view.setAlpha(highlighted ? 1.0f : 0.5f);
        }
    }
}

/*
 * Leanback list-row presenter with shadows off that marks the selected row by opacity.
 */
package eu.obvano.tv.fragments;

import android.view.View;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

public final class AlphaRowPresenter extends ListRowPresenter {
    public AlphaRowPresenter() {
        setShadowEnabled(false);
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
            // Selected rows draw at full alpha 1.0 and every other row at 0.5, so unselected rows
            // appear half transparent.
            view.setAlpha(highlighted ? 1.0f : 0.5f);
        }
    }
}

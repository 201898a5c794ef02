/*
 * Lays out profile selection rows with no shadow or default selection dimming, and gives each
 * row's grid custom alignment and spacing when its view holder is made.
 */
package eu.obvano.tv.fragments;

import android.view.ViewGroup;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import br.yplay.yplaytv.R;

public final class ProfileRowsPresenter extends ListRowPresenter {
    public final ProfileSelectionFragment.RowsFragment fragment;

    public ProfileRowsPresenter(ProfileSelectionFragment.RowsFragment rowsFragment) {
        this.fragment = rowsFragment;
    }

    @Override
    public final boolean isUsingDefaultListSelectEffect() {
        return false;
    }

    @Override
    public final boolean isUsingDefaultShadow() {
        return false;
    }

    @Override
    public final RowPresenter.ViewHolder createRowViewHolder(ViewGroup viewGroup) {
        ListRowPresenter.ViewHolder viewHolder = (ListRowPresenter.ViewHolder) super.createRowViewHolder(viewGroup);
        // 0 is BaseGridView.WINDOW_ALIGN_NO_EDGE, so the focused item stays at the alignment point
        // even at either end of the row.
        viewHolder.getGridView().setWindowAlignment(0);
        // Spacing is read in pixels through the rows fragment's resources, so that fragment must
        // be attached when row views are created.
        viewHolder.getGridView().setHorizontalSpacing(this.fragment.getResources().getDimensionPixelSize(R.dimen.profile_inter_item_spacing));
        return viewHolder;
    }
}

package app.screens;

import android.content.Context;

import androidx.leanback.widget.GuidedAction;

import br.yplay.yplaytv.R;

/**
 * Presenter that adds a divider view type on top of the themed guided actions.
 */
public final class TrackStylist extends BaseGuidedFragment.ThemedActionPresenter {
    // The divider action (id 5) gets its own view type.
    @Override
    public final int getItemViewType(final GuidedAction action) {
        final Long id = action != null ? action.getId() : null;
        if (id == null || id.longValue() != 5L) {
            return super.getItemViewType(action);
        }
        // View type 3 is reserved for the divider; onProvideItemLayoutId maps it back to the
        // divider layout, so both numbers must match.
        return 3;
    }

    @Override
    public final int onProvideItemLayoutId(final int viewType) {
        final int dividerLayout = R.layout.guided_item_divider;
        if (viewType != 3) {
            return super.onProvideItemLayoutId(viewType);

        }
        return dividerLayout;
    }

    public TrackStylist(final Context context) {
        super(context);
    }
}

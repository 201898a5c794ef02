/*
 * Produces the time background cell of the guide's second row. It only inflates a layout, and
 * binding is a no-op because the cell shows no per-item data.
 */
package tvguide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.yplay.yplaytv.R;

public final class TimeBackgroundFactory implements ViewHolderFactory<Object> {

    @Override
    public TvGuideViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_tvguide_time_background, parent, false);
        return new TimeBackgroundViewHolder(view);
    }

    /**
     * Never reached from the adapter, whose bind dispatch has no branch for this holder class.
     */
    @Override
    public void bindViewHolder(TvGuideViewHolder holder, Object item) {
    }

    @Override
    public Class<? extends TvGuideViewHolder> getViewHolderClass() {
        return TimeBackgroundViewHolder.class;
    }

    public static final class TimeBackgroundViewHolder extends TvGuideViewHolder {

        public TimeBackgroundViewHolder(View itemView) {
            super(itemView);
        }
    }
}

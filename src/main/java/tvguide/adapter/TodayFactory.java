/*
 * View-holder factory for the Date header cell: the layout root is itself the TextView, the
 * background follows the in-player flag when the holder is created, and each bind formats the date
 * in the device's locale and time zone.
 */
package tvguide.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.yplay.yplaytv.R;

import java.util.Date;

/**
 * Builds the date cell above the channel column: the day the guide shows (the middle of its time
 * window, see TvGuideAdapter.getMidTime), with its weekday. Inside the player it gets an opaque
 * background, as the channel cells do.
 */
public final class TodayFactory implements ViewHolderFactory<Date> {
    public final boolean isInPlayer;

    public TodayFactory(boolean isInPlayer) {
        this.isInPlayer = isInPlayer;
    }

    @Override
    public TvGuideViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        // attachToRoot is false: the parent only lets the layout's params resolve, and the view is
        // attached elsewhere.
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_tvguide_today, parent, false);
        itemView.setBackgroundColor(ContextCompat.getColor(context,
                isInPlayer ? R.color.tv_guide_header_in_player_background : R.color.tv_guide_header_background));
        return new TodayViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(TvGuideViewHolder holder, Date date) {
        // A holder of any other type is left untouched, without an error.
        if (holder instanceof TodayViewHolder) {
            // The flags give an abbreviated weekday, day and month; without FORMAT_SHOW_YEAR, the
            // year appears only when it is not the current one.
            TextView dateView = ((TodayViewHolder) holder).dateView;
            // No guide loaded yet: no date.
            dateView.setText(date == null ? null : DateUtils.formatDateTime(dateView.getContext(), date.getTime(),
                    DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
        }
    }

    @Override
    public Class<? extends TvGuideViewHolder> getViewHolderClass() {
        return TodayViewHolder.class;
    }

    public static final class TodayViewHolder extends TvGuideViewHolder {
        public final TextView dateView;

        public TodayViewHolder(View itemView) {
            super(itemView);
            // The cast needs the layout's root to be a TextView; any other root type throws
            // ClassCastException when the holder is created.
            this.dateView = (TextView) itemView;
        }
    }
}

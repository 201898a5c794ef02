/*
 * Builds and fills the time labels along the guide's top row. createViewHolder resolves the
 * device's time format from the parent's context on first use and wraps the inflated card's single
 * text view in a binding. bindViewHolder formats the Date that the adapter computes for each
 * column, so createViewHolder must have run first on this factory.
 */
package tvguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;
import eu.obvano.tv.databinding.TimeBinding;

import java.text.DateFormat;
import java.util.Date;

public final class TimeLabelFactory implements ViewHolderFactory {
    /**
     * Shared by all holders this factory makes, and null until the first createViewHolder.
     */
    public DateFormat timeFormat;

    @Override
    public TvGuideViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        if (timeFormat==null) {
            timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_tvguide_time, parent, false);
        TextView timeView = (TextView) ViewBindings.findChildViewById(itemView, R.id.textViewTime);
        // A layout without the time view fails here, with the resource name, rather than on the
        // first bind.
        if (timeView == null) {
            String message = "Missing required view with ID: "
                    .concat(itemView.getResources().getResourceName(R.id.textViewTime));
            throw new NullPointerException(message);
        }
        CardView root = (CardView) itemView;

        TimeBinding bind = new TimeBinding(root, timeView);
        return new TimeViewHolder(bind);
    }

    @Override
    public void bindViewHolder(TvGuideViewHolder holder, Object o) {
        // The item must be a Date; the adapter passes the guide start plus 30 minutes per column.
        Date date = (Date) o;
        if (holder instanceof TimeViewHolder) {
            TimeBinding bindings = ((TimeViewHolder) holder).binding;
            bindings.timeView.setText(timeFormat.format(date));
        }
    }

    @Override
    public Class<? extends TvGuideViewHolder> getViewHolderClass() {
        return TimeViewHolder.class;
    }

    public static final class TimeViewHolder extends TvGuideViewHolder {
        public final TimeBinding binding;

        public TimeViewHolder(TimeBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}

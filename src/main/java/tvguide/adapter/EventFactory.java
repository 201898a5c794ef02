/*
 * Builds and fills the card that shows one programme in the guide grid. createViewHolder inflates
 * the card, resolves the time format and both background colours from the parent's context on
 * first use, and wraps the views in a binding. bindViewHolder reads those shared fields, so it
 * relies on createViewHolder having run at least once on this factory. Availability picks the tint
 * and the text opacity, while an open end blanks the card.
 */
package tvguide.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;
import eu.obvano.tv.databinding.EventBinding;
import app.home.model.CardModel;

import java.text.DateFormat;

public final class EventFactory implements ViewHolderFactory {
    /**
     * Null until the first createViewHolder call, then reused for every bind.
     */
    public DateFormat timeFormat;
    public int availableColor;
    public int unavailableColor;


    @Override
    public TvGuideViewHolder createViewHolder(ViewGroup parent) {
        Context context =  parent.getContext();

        if (timeFormat==null) {
            DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
            this.timeFormat = timeFormat;
        }

        // A colour of 0 counts as unset, so a resource that resolves to fully transparent black
        // would be looked up again on every call.
        if (availableColor==0) {
            availableColor = ContextCompat.getColor(context, R.color.tv_guide_event_available_background);
        }
         if (unavailableColor==0) {
            unavailableColor = ContextCompat.getColor(context, R.color.tv_guide_event_unavailable_background);

          }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_tvguide_event, parent, false);
        CardView root = (CardView) itemView;
        // Holds the ID of the view being looked up, so the exception below names the first view
        // that was not found.
        int missingId = R.id.textViewTime;
        TextView timeView = (TextView) ViewBindings.findChildViewById(itemView, R.id.textViewTime);
        if (timeView != null) {
            missingId = R.id.textViewTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.textViewTitle);
            if (titleView != null) {
                EventBinding bind = new EventBinding(root, timeView, titleView);
                return new EventViewHolder(bind);
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void bindViewHolder(TvGuideViewHolder holder, Object o) {
        // The cast comes before the holder check, so an item that is not a CardModel fails here
        // even when the holder is of another type.
        CardModel event =(CardModel)o;

        if (holder instanceof EventViewHolder)
        {
            EventBinding binding = ((EventViewHolder) holder).binding;
            // Events without a known end are shown empty and cannot be clicked.
            boolean isOpenEnd = false;
            // Long.MAX_VALUE in endMillis marks an event with no known end.
            if(event.endMillis == Long.MAX_VALUE) {
                isOpenEnd = true;
            }
            binding.root.setBackgroundTintList(ColorStateList.valueOf(event.available ? availableColor : unavailableColor));
            binding.root.setClickable(!isOpenEnd);
            // Unavailable events keep their text but drawn at 0.6 opacity instead of 1.
            binding.timeView.setAlpha(event.available ? 1.f: 0.6f);
            binding.timeView.setText(isOpenEnd ? null :timeFormat.format(event.startTime));
            binding.titleView.setAlpha(event.available ? 1.f : 0.6f);
            binding.titleView.setText((isOpenEnd ?null:event.title));
        }
    }

    @Override
    public Class<? extends TvGuideViewHolder> getViewHolderClass() {
        return EventViewHolder.class;
    }

    public static final class EventViewHolder extends TvGuideViewHolder {
        public final EventBinding binding ;

        public EventViewHolder(EventBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}

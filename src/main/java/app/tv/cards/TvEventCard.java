/*
 * Inflates a focusable programme card and binds its root plus six child views into a
 * ProgramItemBinding. The lookups are nested, and if any child is missing the constructor throws a
 * NullPointerException naming it instead of returning.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.ProgramItemBinding;

public final class TvEventCard extends androidx.leanback.widget.BaseCardView {
    public final ProgramItemBinding binding;

    public TvEventCard(Context context) {
        super(context);
        View view = LayoutInflater.from(context).
                inflate(R.layout.card_tv_event, this, false);

        addView(view);

        // i tracks the current lookup; for example, a missing topRowContainer leaves i at
        // R.id.topRowContainer for the message below.
        int i = R.id.imageViewIsPlayable;
        ImageView imageViewIsPlayable = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewIsPlayable);
        if (imageViewIsPlayable != null) {
            i = R.id.imageViewIsRecordable;
            ImageView imageViewIsRecordable = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewIsRecordable);
            if (imageViewIsRecordable != null) {
                i = R.id.textViewEventName;
                TextView textViewEventName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewEventName);
                if (textViewEventName != null) {
                    i = R.id.textViewEventTime;
                    TextView textViewEventTime = (TextView) ViewBindings.findChildViewById(view, R.id.textViewEventTime);
                    if (textViewEventTime != null) {
                        i = R.id.textViewNowPlaying;
                        TextView textViewNowPlaying = (TextView) ViewBindings.findChildViewById(view, R.id.textViewNowPlaying);
                        if (textViewNowPlaying != null) {
                            i = R.id.topRowContainer;
                            LinearLayout topRowContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.topRowContainer);
                            if (topRowContainer != null) {
                                // The root is passed to the binding, so it must be a
                                // ConstraintLayout or this cast throws ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;

                                binding = new ProgramItemBinding(constraintLayout,
                                        imageViewIsPlayable,
                                        imageViewIsRecordable,
                                        textViewEventName,
                                        textViewEventTime,
                                        textViewNowPlaying);

                                // Set only on the success path; otherwise the throw below ends
                                // construction.
                                setFocusable(true);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // This is reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ProgramItemBinding getBinding() {
        return binding;
    }
}

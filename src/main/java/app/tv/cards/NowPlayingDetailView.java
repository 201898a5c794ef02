/*
 * Inflates a detail panel, binds sixteen child views and tracks whether focus is inside it. Two
 * hooks feed the focus flag: focusSearch records whether the next focus target is a direct child
 * of the action buttons container, and requestChildFocus marks the panel as holding focus. Both go
 * through setHasChildFocus, which notifies the optional OnSelectedListener only when the flag
 * flips. The listener gets no argument; the new value is left in the public hasChildFocus field.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.views.BuyButton;
import eu.obvano.tv.views.MyListButton;
import eu.obvano.tv.views.OpenCategoryButton;
import eu.obvano.tv.views.PlayFromBeginningButton;
import eu.obvano.tv.views.RecordButton;
import eu.obvano.tv.views.RememberFocusLinearLayout;

import eu.obvano.tv.databinding.DetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NowPlayingDetailView extends FrameLayout {
    /**
     * This is assigned only after all sixteen lookups succeed, so every view it holds is non-null
     * in a constructed instance.
     */
    public final DetailBinding binding;
    /**
     * This may stay null; setHasChildFocus then updates the flag without notifying anyone.
     */
    public OnSelectedListener selectedListener;
    /**
     * The last focus state recorded by setHasChildFocus; it starts false.
     */
    public boolean hasChildFocus;


    public NowPlayingDetailView(Context context) {
        super(context);
        // The false third argument inflates without attaching, so the addView below is what places
        // the layout inside this frame.
        View view = LayoutInflater.from(context).
                inflate(R.layout.now_playing_detail, this, false);

        addView(view);

        // i follows each lookup so the exception below names the first missing view. For example,
        // if buttonBuy is absent, i stays R.id.buttonBuy and the message ends with its resource
        // name.
        int i = R.id.actionButtonsContainer;

        RememberFocusLinearLayout actionButtonsContainer = (RememberFocusLinearLayout) ViewBindings.findChildViewById(view, R.id.actionButtonsContainer);
        if (actionButtonsContainer != null) {
            i = R.id.buttonBuy;
            BuyButton buttonBuy = (BuyButton) ViewBindings.findChildViewById(view, R.id.buttonBuy);
            if (buttonBuy != null) {
                i = R.id.buttonMyList;
                MyListButton buttonMyList = (MyListButton) ViewBindings.findChildViewById(view, R.id.buttonMyList);
                if (buttonMyList != null) {
                    i = R.id.buttonOpenCategory;
                    OpenCategoryButton buttonOpenCategory = (OpenCategoryButton) ViewBindings.findChildViewById(view, R.id.buttonOpenCategory);
                    if (buttonOpenCategory != null) {
                        i = R.id.buttonPlayFromBeginning;
                        PlayFromBeginningButton buttonPlayFromBeginning = (PlayFromBeginningButton) ViewBindings.findChildViewById(view, R.id.buttonPlayFromBeginning);
                        if (buttonPlayFromBeginning != null) {
                            i = R.id.buttonRecord;
                            RecordButton buttonRecord = (RecordButton) ViewBindings.findChildViewById(view, R.id.buttonRecord);
                            if (buttonRecord != null) {
                                i = R.id.imageViewChannelLogo;
                                ImageView imageViewChannelLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewChannelLogo);
                                if (imageViewChannelLogo != null) {
                                    i = R.id.imageViewImdb;
                                    ImageView imageViewImdb = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewImdb);
                                    if (imageViewImdb != null) {
                                        i = R.id.imageViewPoster;
                                        ImageView imageViewPoster = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewPoster);
                                        if (imageViewPoster != null) {
                                            i = R.id.imageViewRating;
                                            ImageView imageViewRating = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewRating);
                                            if (imageViewRating != null) {
                                                i = R.id.posterContainer;
                                                FrameLayout posterContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.posterContainer);
                                                if (posterContainer != null) {
                                                    i = R.id.textViewDate;
                                                    TextView textViewDate = (TextView) ViewBindings.findChildViewById(view, R.id.textViewDate);
                                                    if (textViewDate != null) {
                                                        i = R.id.textViewDescription;
                                                        TextView textViewDescription = (TextView) ViewBindings.findChildViewById(view, R.id.textViewDescription);
                                                        if (textViewDescription != null) {
                                                            i = R.id.textViewImdb;
                                                            TextView textViewImdb = (TextView) ViewBindings.findChildViewById(view, R.id.textViewImdb);
                                                            if (textViewImdb != null) {
                                                                i = R.id.textViewSubtitle;
                                                                TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.textViewSubtitle);
                                                                if (textViewSubtitle != null) {
                                                                    i = R.id.textViewTitle;
                                                                    TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTitle);
                                                                    if (textViewTitle != null) {
                                                                        LinearLayout ignored = (LinearLayout) view;
                                                                        binding = new DetailBinding(actionButtonsContainer,
                                                                                buttonBuy,
                                                                                buttonMyList,
                                                                                buttonOpenCategory,
                                                                                buttonPlayFromBeginning,
                                                                                buttonRecord,
                                                                                imageViewChannelLogo,
                                                                                imageViewImdb,
                                                                                imageViewPoster,
                                                                                imageViewRating,
                                                                                posterContainer,
                                                                                textViewDate,
                                                                                textViewDescription,
                                                                                textViewImdb,
                                                                                textViewSubtitle,
                                                                                textViewTitle);

                                                                        // Clips the poster container's children to its
                                                                        // outline, so the poster follows the container's
                                                                        // background shape.
                                                                        posterContainer.setClipToOutline(true);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only when a lookup above returned null.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));

        throw new NullPointerException(msg);
    }

    /**
     * Calling with the current value does nothing, so the listener fires once per change in either
     * direction and never for a repeat.
     */
    private final void setHasChildFocus(boolean hasFocus) {
        if (this.hasChildFocus != hasFocus) {
            this.hasChildFocus = hasFocus;
            OnSelectedListener listener = this.selectedListener;
            if (listener != null) {
                listener.onSelected();
            }
        }
    }

    @Override
    public final View focusSearch(View focused, int direction) {
        // The framework picks the next focus target first; this override only observes the result
        // and returns it unchanged.
        View view = super.focusSearch(focused, direction);
        // indexOfChild checks direct children only and gives -1 for a view it does not hold,
        // including null. So a target outside the buttons, or nested deeper, records false; for
        // example, moving from a button to a view elsewhere flips the flag to false and fires the
        // listener.
        setHasChildFocus(binding.actionButtonsContainer.indexOfChild(view) >= 0);

        if (view != null) {
            Intrinsics.checkNotNullExpressionValue(view, "super.focusSearch(focuse\u2026fChild(it) >= 0\n        }");
        }
        return view;
    }

    @Override
    public final void requestChildFocus(View child, View addedChild) {
        super.requestChildFocus(child, addedChild);
        // Any descendant taking focus sets true, not only the action buttons. If focusSearch found
        // a target inside this panel but outside the buttons, the flag goes false and then true
        // again, firing the listener twice.
        setHasChildFocus(true);
    }

    public final DetailBinding getBinding() {
        return binding;
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public final void setSelectedListener(OnSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * Called with no arguments after hasChildFocus changes; the new value is in that field.
     */
    public interface OnSelectedListener {
        void onSelected();
    }
}

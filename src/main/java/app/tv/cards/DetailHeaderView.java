/*
 * Detail-screen header that inflates a layout of texts, images and action buttons, binds each
 * required child into a DetailHeaderBinding, and tracks whether focus sits inside the header.
 * requestChildFocus marks the header as focused, and focusSearch re-evaluates the flag from the
 * next focus target. Both go through setHasChildFocus, which calls the SelectionListener only when
 * the flag actually flips. The listener receives no argument, so it has to read hasChildFocus
 * itself.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.views.BuyButton;
import eu.obvano.tv.views.MyListButton;
import eu.obvano.tv.views.OpenCategoryButton;
import eu.obvano.tv.views.PlayButton;
import eu.obvano.tv.views.PlayFromBeginningButton;
import eu.obvano.tv.views.RecordButton;
import eu.obvano.tv.views.RememberFocusLinearLayout;

import eu.obvano.tv.databinding.DetailHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DetailHeaderView extends FrameLayout {

    public final DetailHeaderBinding binding;
    /**
     * True while focus is held inside the header, as last decided by requestChildFocus or
     * focusSearch. It starts false and only setHasChildFocus changes it.
     */
    public boolean hasChildFocus;

    /**
     * May be null, in which case flag changes go unreported.
     */
    public SelectionListener selectedListener;

    /**
     * Called on each change of hasChildFocus in either direction. onSelected carries no value, so
     * the listener reads the header's flag to learn the new state.
     */
    public interface SelectionListener {
        void onSelected();
    }

    /**
     * Every child looked up below must be present in the inflated layout; otherwise the
     * constructor throws and no header is created.
     */
    public DetailHeaderView(Context context) {
        super(context);
        // Inflating with this view as parent but without attaching gives the root the layout
        // params this FrameLayout generates; addView then attaches it as the header's child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.header_details, this, false);
        addView(inflate);
        // missingId is set to each id right before its lookup, so when a lookup fails it still
        // names that view, and the chain stops at the first absent one. For example, a layout
        // without buttonPlay ends with buttonPlay's resource name in the exception.
        int missingId = R.id.actionButtonsContainer;
        RememberFocusLinearLayout rememberFocusLinearLayout = (RememberFocusLinearLayout) ViewBindings.findChildViewById(inflate, R.id.actionButtonsContainer);
        if (rememberFocusLinearLayout != null) {
            missingId = R.id.buttonBuy;
            BuyButton buyButton = (BuyButton) ViewBindings.findChildViewById(inflate, R.id.buttonBuy);
            if (buyButton != null) {
                missingId = R.id.buttonMyList;
                MyListButton myListButton = (MyListButton) ViewBindings.findChildViewById(inflate, R.id.buttonMyList);
                if (myListButton != null) {
                    missingId = R.id.buttonOpenCategory;
                    OpenCategoryButton openCategoryButton = (OpenCategoryButton) ViewBindings.findChildViewById(inflate, R.id.buttonOpenCategory);
                    if (openCategoryButton != null) {
                        missingId = R.id.buttonPlay;
                        PlayButton playButton = (PlayButton) ViewBindings.findChildViewById(inflate, R.id.buttonPlay);
                        if (playButton != null) {
                            missingId = R.id.buttonPlayFromBeginning;
                            PlayFromBeginningButton playFromBeginningButton = (PlayFromBeginningButton) ViewBindings.findChildViewById(inflate, R.id.buttonPlayFromBeginning);
                            if (playFromBeginningButton != null) {
                                missingId = R.id.buttonRecord;
                                RecordButton recordButton = (RecordButton) ViewBindings.findChildViewById(inflate, R.id.buttonRecord);
                                if (recordButton != null) {
                                    missingId = R.id.imageViewChannelLogo;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewChannelLogo);
                                    if (imageView != null) {
                                        missingId = R.id.imageViewImdb;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewImdb);
                                        if (appCompatImageView != null) {
                                            missingId = R.id.imageViewRating;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewRating);
                                            if (imageView2 != null) {
                                                missingId = R.id.textViewActors;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewActors);
                                                if (textView != null) {
                                                    missingId = R.id.textViewDate;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewDate);
                                                    if (textView2 != null) {
                                                        missingId = R.id.textViewDescription;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewDescription);
                                                        if (textView3 != null) {
                                                            missingId = R.id.textViewDirectors;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewDirectors);
                                                            if (textView4 != null) {
                                                                missingId = R.id.textViewGenres;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewGenres);
                                                                if (textView5 != null) {
                                                                    missingId = R.id.textViewImdb;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewImdb);
                                                                    if (textView6 != null) {
                                                                        missingId = R.id.textViewSubtitle;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewSubtitle);
                                                                        if (textView7 != null) {
                                                                            missingId = R.id.textViewTitle;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewTitle);
                                                                            if (textView8 != null) {
                                                                                // Reached only when all eighteen children are found.
                                                                                // The inflated root must be a ConstraintLayout, or
                                                                                // this cast throws ClassCastException.
                                                                                this.binding = new DetailHeaderBinding((ConstraintLayout) inflate, rememberFocusLinearLayout, buyButton, myListButton, openCategoryButton, playButton, playFromBeginningButton, recordButton, imageView, appCompatImageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
            }
        }
        // getResourceName gives the full package:type/entry name of the first missing id, which
        // becomes the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Writes the flag and notifies only on a real change. Repeated focus moves between action
     * buttons each report true, so they call onSelected once rather than on every move.
     */
    private final void setHasChildFocus(boolean focused) {
        if (this.hasChildFocus != focused) {
            this.hasChildFocus = focused;
            SelectionListener selectionListener = this.selectedListener;
            if (selectionListener != null) {
                selectionListener.onSelected();
            }
        }
    }

    /**
     * Asks the framework for the next target before updating the flag, so the flag reflects where
     * focus is going rather than where it is. Moving from a button to any view outside
     * actionButtonsContainer flips the flag to false and fires the listener.
     */
    @Override
    public final View focusSearch(View view, int direction) {
        View focusSearch = super.focusSearch(view, direction);
        // focus counts as inside the header only while it stays on one of the action buttons
        setHasChildFocus(this.binding.actionButtonsContainer.indexOfChild(focusSearch) >= 0);
        // This throws when the search found nothing, after the flag has already been set to false.
        // The string is only the message of that exception.
        Intrinsics.checkNotNullExpressionValue(focusSearch, "super.focusSearch(focuse\u2026fChild(it) >= 0\n        }");
        return focusSearch;
    }

    /**
     * Exposes the bound views. The binding is created once in the constructor and never replaced.
     */
    public final DetailHeaderBinding getBinding() {
        return this.binding;
    }

    /**
     * Any descendant taking focus sets the flag to true, including views outside the action
     * buttons. The framework's own bookkeeping runs first through super.
     */
    @Override
    public final void requestChildFocus(View view, View view2) {
        super.requestChildFocus(view, view2);
        setHasChildFocus(true);
    }

    /**
     * Replaces any previous listener, and passing null stops notifications. The current flag is
     * not reported to the new listener until the next change.
     */
    public final void setSelectedListener(SelectionListener selectionListener) {
        this.selectedListener = selectionListener;
    }
}

/*
 * Builds a focusable leanback card for a TV channel from the card_channel layout and drives two
 * visual states on it: a focus look and a move indicator. The constructor resolves eleven child
 * views plus a badge and throws a NullPointerException naming the first one missing. It then
 * applies the unfocused look. applyFocusState fades a dimmer view in, and fades the badge and two
 * texts down, by one shared dimmed level. updateIndicators combines the selected state with the
 * beingMoved flag to hide the event progress and blink the move indicator. setSelected reapplies
 * both looks, while setBeingMoved reapplies only the indicators.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import br.yplay.yplaytv.R;

import eu.obvano.tv.views.ProviderTintedProgressBar;
import eu.obvano.tv.databinding.BadgeBinding;
import eu.obvano.tv.databinding.ChannelCardBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

public final class ChannelCardView extends androidx.leanback.widget.BaseCardView {
    /**
     * Change it through setBeingMoved, which refreshes the indicators; assigning it directly
     * leaves them stale until updateIndicators runs again.
     */
    public boolean beingMoved;
    /**
     * Loaded once and reused for every blink; updateIndicators starts it and stops it with
     * clearAnimation.
     */
    public final Animation blinkAnimation;
    public final float dimmedLevel;

    public final ChannelCardBinding binding;

    public ChannelCardView(Context context) {
        super(context);
        this.blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.animation_alpha);
        // With base and pbase both 1, getFraction returns the resource's fraction as it is, e.g.
        // 0.4 stays 0.4. That one value sets the dimmer's alpha and, as 1 minus it, the alpha of
        // the badge and texts.
        this.dimmedLevel = context.getResources().getFraction(R.fraction.lb_view_dimmed_level, 1, 1);

        View root = LayoutInflater.from(context).inflate(R.layout.card_channel, this, false);
        addView(root);
        // i always holds the ID about to be looked up, so the exception below names the first view
        // that was not found.
        int i = R.id.badgeItemLocked;
        View badgeItemLocked = ViewBindings.findChildViewById(root, R.id.badgeItemLocked);
        if (badgeItemLocked != null) {
            // The badge view is itself the ImageView, so it is cast and wrapped in its own
            // binding.
            ImageView badgeImage = (ImageView)badgeItemLocked;
            BadgeBinding badgeBinding = new BadgeBinding(badgeImage, 0);
            i = R.id.imageViewChannelLogo;
            ImageView imageViewChannelLogo = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewChannelLogo);
            if (imageViewChannelLogo != null) {
                i = R.id.imageViewChannelPinProtected;
                AppCompatImageView imageViewChannelPinProtected = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imageViewChannelPinProtected);
                if (imageViewChannelPinProtected != null) {
                    i = R.id.imageViewIsInFavorites;
                    AppCompatImageView imageViewIsInFavorites = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imageViewIsInFavorites);
                    if (imageViewIsInFavorites != null) {
                        i = R.id.imageViewRadio;
                        AppCompatImageView imageViewRadio = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imageViewRadio);
                        if (imageViewRadio != null) {
                            i = R.id.logoContainer;
                            FrameLayout logoContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.logoContainer);
                            if (logoContainer != null) {
                                i = R.id.logoDimmerView;
                                View logoDimmerView = ViewBindings.findChildViewById(root, R.id.logoDimmerView);
                                if (logoDimmerView != null) {
                                    i = R.id.moveIndicatorView;
                                    View moveIndicatorView = ViewBindings.findChildViewById(root, R.id.moveIndicatorView);
                                    if (moveIndicatorView != null) {
                                        i = R.id.progressBarEventProgress;
                                        ProviderTintedProgressBar progressBarEventProgress = (ProviderTintedProgressBar) ViewBindings.findChildViewById(root, R.id.progressBarEventProgress);
                                        if (progressBarEventProgress != null) {
                                            i = R.id.textViewChannelName;
                                            TextView textViewChannelName = (TextView) ViewBindings.findChildViewById(root, R.id.textViewChannelName);
                                            if (textViewChannelName != null) {
                                                i = R.id.textViewChannelNumber;
                                                TextView textViewChannelNumber = (TextView) ViewBindings.findChildViewById(root, R.id.textViewChannelNumber);
                                                if (textViewChannelNumber != null) {
                                                    i = R.id.textViewEventName;
                                                    TextView textViewEventName = (TextView) ViewBindings.findChildViewById(root, R.id.textViewEventName);
                                                    if (textViewEventName != null) {
                                                        LinearLayout rootLayout = (LinearLayout)root;
                                                        ChannelCardBinding b = new ChannelCardBinding(badgeBinding, imageViewChannelLogo, imageViewChannelPinProtected, imageViewIsInFavorites, imageViewRadio, logoContainer, logoDimmerView, moveIndicatorView, progressBarEventProgress, textViewChannelName, textViewChannelNumber, textViewEventName);

                                                        // Clipping the container to its outline keeps the
                                                        // logo inside the container's shape.
                                                        logoContainer.setClipToOutline(true);
                                                        this.binding = b;
                                                        this.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                                                        setFocusable(true);
                                                        setForeground(null);
                                                        // Must follow the binding assignment, since
                                                        // applyFocusState reads it; the card starts with the
                                                        // unfocused look.
                                                        this.applyFocusState(false);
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

        // Reached only when a lookup failed; getResourceName turns i into the resource's full name
        // for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    public final void applyFocusState(boolean focused) {
        ChannelCardBinding b = this.binding;
        // Worked example with dimmedLevel 0.4: unfocused, the dimmer gets alpha 0.4 and the badge,
        // channel name and event name get 0.6. Focused, the dimmer is fully transparent and those
        // three are fully opaque. The channel number and the logo image are left as they are.
        b.logoDimmerView.setAlpha((focused ? 0.0f : this.dimmedLevel));
        b.badgeItemLocked.getRoot().setAlpha((focused ? 1.0f : 1 - this.dimmedLevel));
        b.textViewChannelName.setAlpha((focused ? 1.0f : 1 - this.dimmedLevel));
        b.textViewEventName.setAlpha((!focused ? 1 - this.dimmedLevel : 1.0f));
    }

    public final void updateIndicators() {
        boolean isVisible;
        // Both conditions must hold: a card that is being moved but is not selected keeps its
        // progress bar.
        isVisible = this.isSelected() && this.beingMoved;
        // The event progress is hidden while the selected card is being moved
        this.binding.progressBarEventProgress.setVisibility((isVisible ? 0 : 1) != 0 ? 0 : 8);
        View moveIndicator = this.binding.moveIndicatorView;
        // This tests the indicator view's own selected state, which ViewGroup passes down from the
        // card on setSelected. Otherwise the animation is cleared and the view is made fully
        // transparent, so a stopped indicator leaves no frame on screen.
        if (moveIndicator.isSelected() && this.beingMoved) {
            // Alpha is set to 1 first, so the blink animates a visible view.
            moveIndicator.setAlpha(1.0f);
            moveIndicator.startAnimation(this.blinkAnimation);
        } else {
            moveIndicator.clearAnimation();
            moveIndicator.setAlpha(0.0f);
        }
    }

    public final void setBeingMoved(boolean beingMoved) {
        // Stores the flag and then recomputes only the indicators; the focus look does not depend
        // on it.
        this.beingMoved = beingMoved;
        this.updateIndicators();
    }

    @Override
    public void setSelected(boolean selected) {
        // super.setSelected runs first, so isSelected() inside updateIndicators already reports
        // the new value.
        super.setSelected(selected);
        this.applyFocusState(selected);
        this.updateIndicators();
    }

    public final ChannelCardBinding getBinding() {
        return this.binding;
    }
}

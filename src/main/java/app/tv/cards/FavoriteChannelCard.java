/*
 * Leanback card showing a channel logo, two favorite-state icons, a dimmer overlay and the channel
 * name, with its look tied to the view's selected state. setSelected forwards to setInFavorites,
 * which trades alpha between the logo container and the dimmer. The constructor applies the
 * unselected look once the views are bound.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.FavoriteChannelBinding;

public final class FavoriteChannelCard extends BaseCardView {

    public final FavoriteChannelBinding binding;
    /**
     * Leanback's dimmed-level fraction, read once from resources. It gives the logo container's
     * alpha in the unselected state.
     */
    public final float dimmedAlpha;

    public FavoriteChannelCard(Context context) {
        super(context);
        // getFraction with base and parent base of 1 returns the fraction itself, unscaled.
        this.dimmedAlpha = context.getResources().getFraction(R.fraction.lb_view_dimmed_level, 1, 1);
        View inflate = LayoutInflater.from(context).inflate(R.layout.card_favorite_channel, this, false);
        addView(inflate);
        // missingId names the view whose lookup failed. For the last two ids it is assigned only
        // after their lookup fails, which gives the same message.
        int missingId = R.id.imageViewChannelLogo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewChannelLogo);
        if (imageView != null) {
            missingId = R.id.imageViewIsInFavorites;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewIsInFavorites);
            if (appCompatImageView != null) {
                missingId = R.id.imageViewIsNotInFavorites;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewIsNotInFavorites);
                if (appCompatImageView2 != null) {
                    missingId = R.id.logoContainer;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.logoContainer);
                    if (frameLayout != null) {
                        missingId = R.id.logoDimmerView;
                        View dimmerView = ViewBindings.findChildViewById(inflate, R.id.logoDimmerView);
                        if (dimmerView != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewChannelName);
                            if (textView != null) {
                                // The channel-number view must exist, but it is only checked and
                                // is not kept in the binding.
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textViewChannelNumber)) != null) {
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    this.binding = new FavoriteChannelBinding(imageView, appCompatImageView, appCompatImageView2, frameLayout, dimmerView, textView);
                                    // Clips the logo container's children to its outline, so logos
                                    // follow the container's background shape.
                                    frameLayout.setClipToOutline(true);
                                    setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                                    setFocusable(true);
                                    setForeground(null);
                                    // Applies the unselected alpha pair so the card starts in a
                                    // defined state before any selection.
                                    setInFavorites(false);
                                    return;
                                }
                                missingId = R.id.textViewChannelNumber;
                            } else {
                                missingId = R.id.textViewChannelName;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Selected hides the logo container (alpha 0) and makes the dimmer opaque. Unselected shows
     * the logo at dimmedAlpha and the dimmer at its complement; with a fraction of 0.3, for
     * instance, the logo gets 0.3 and the dimmer 0.7. The two favorite icons are not touched here.
     */
    public final void setInFavorites(boolean selected) {
        this.binding.logoContainer.setAlpha(selected ? 0.0f : this.dimmedAlpha);
        this.binding.logoDimmerView.setAlpha(selected ? 1.0f : 1 - this.dimmedAlpha);
    }

    public final FavoriteChannelBinding getBinding() {
        return this.binding;
    }

    /**
     * Keeps the alpha pair in step with each selection change.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setInFavorites(selected);
    }
}

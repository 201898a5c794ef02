/*
 * Leanback card showing a channel logo with a badge. The constructor binds both views and makes
 * the card transparent and focusable.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.BadgeBinding;
import eu.obvano.tv.databinding.ChannelLogoBinding;

public final class HomeChannelCard extends BaseCardView {
    public final ChannelLogoBinding binding;

    public HomeChannelCard(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.card_home_channel, this, false);
        addView(inflate);
        // The badge must exist and be an ImageView. It is wrapped in its own BadgeBinding before
        // the logo is looked up.
        int missingId = R.id.badgeItemLocked;
        View badgeView = ViewBindings.findChildViewById(inflate, R.id.badgeItemLocked);
        if (badgeView != null) {
            ImageView imageView = (ImageView) badgeView;
            BadgeBinding badgeBinding = new BadgeBinding(imageView, 0);
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view_channel_logo);
            if (imageView2 != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                this.binding = new ChannelLogoBinding(badgeBinding, imageView2);
                // Transparent background, and focusable so D-pad focus can land on the card.
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                setFocusable(true);
                return;
            }
            // Assigned only after the logo lookup fails, so the exception names the logo id. A
            // missing badge keeps the initial badge id.
            missingId = R.id.image_view_channel_logo;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final ChannelLogoBinding getBinding() {
        return this.binding;
    }
}

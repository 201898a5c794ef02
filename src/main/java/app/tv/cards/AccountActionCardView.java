/*
 * Builds a focusable leanback card from the card_account_action layout, made of an icon and a text
 * label, and restyles it each time its selected state changes. The constructor looks up both child
 * views and throws a NullPointerException naming the first one it cannot find. It then resolves
 * two colors, an elevation and two tint lists once and keeps them in final fields. applyFocusState
 * reads only those fields, so the setSelected override can switch looks without further resource
 * lookups.
 */
package app.tv.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.AccountActionCardBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import drawing.TintFilters;

public final class AccountActionCardView extends androidx.leanback.widget.BaseCardView {
    public final AccountActionCardBinding binding;
    public final int unselectedColor;
    public final int selectedColor;
    public final float focusedElevation;
    public final ColorStateList unfocusedTint;
    public final ColorStateList focusedTint;

    public AccountActionCardView(Context context) {
        super(context);
        // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
        // view rather than this card; the lookups and the LinearLayout cast below rely on that.
        View root = LayoutInflater.from(context).inflate(R.layout.card_account_action, this, false);
        addView(root);
        // i always holds the ID about to be looked up, so when a lookup returns null the message
        // below names that exact view.
        int i = R.id.imageViewIcon;
        ImageView imageViewIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewIcon);
        if (imageViewIcon != null) {
            i = R.id.textViewLabel;
            TextView textViewLabel = (TextView) ViewBindings.findChildViewById(root, R.id.textViewLabel);
            if (textViewLabel != null) {
                LinearLayout rootLayout = (LinearLayout)root;
                AccountActionCardBinding b = new AccountActionCardBinding(imageViewIcon, textViewLabel);

                this.binding = b;
                this.unselectedColor = ContextCompat.getColor(context, R.color.main_header_card_focused_background);
                this.selectedColor = ContextCompat.getColor(context, R.color.lb_tv_white);
                // The size comes back as whole pixels and is widened to float for setElevation.
                this.focusedElevation = this.getResources().getDimensionPixelSize(R.dimen.profile_elevation_focused);
                ColorStateList whiteTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lb_tv_white));
                this.unfocusedTint = whiteTint;
                ColorStateList backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background));
                this.focusedTint = backgroundTint;

                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                setClipChildren(false);
                setFocusable(true);
                setForeground(null);
                ((View)imageViewIcon).setClipToOutline(true);
                // Runs last because applyFocusState reads binding and the color fields, all
                // assigned above.
                this.applyFocusState(false);
                return;
            }
        }

        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    public final void applyFocusState(boolean focused) {
        AccountActionCardBinding b = this.binding;
        ImageView icon = b.imageViewIcon;
        // The icon must have a background drawable, or getBackground() returns null here.
        icon.getBackground().setColorFilter(TintFilters.porterDuffFor((focused ? this.selectedColor : this.unselectedColor)));
        this.binding.imageViewIcon.setElevation((focused ? this.focusedElevation : 0.0f));
        this.binding.imageViewIcon.setImageTintList((focused ? this.focusedTint : this.unfocusedTint));
        // INVISIBLE (4) rather than GONE keeps the label's space, so the card does not resize when
        // focus moves.
        this.binding.textViewLabel.setVisibility((focused ? 0 : 4));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // isSelected() is read after the super call, so the look follows the state the base view
        // now holds.
        this.applyFocusState(this.isSelected());
    }

    public final AccountActionCardBinding getBinding() {
        return this.binding;
    }
}

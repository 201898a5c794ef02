/*
 * A focusable profile card that binds four views and changes its look with selection. A selected
 * card shows its content container and a fully opaque, raised profile image; an unselected card
 * hides the container and dims and lowers the image. The constructor applies the unselected look,
 * and setSelected reapplies the look on every change.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiTextView;
import androidx.leanback.widget.BaseCardView;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;
import eu.obvano.tv.databinding.ProfileItemBinding;

public final class ProfileCard extends BaseCardView {
    public final ProfileItemBinding binding;
    /**
     * Field initializers run after super(context) and before the constructor body, so resources
     * are available and these three values exist before updateFocusAppearance first reads them.
     * getFraction with base and pbase of 1 returns the fraction unchanged.
     */
    public final float dimmedLevel = getResources().getFraction(R.fraction.lb_view_dimmed_level, 1, 1);
    public final int elevation = getResources().getDimensionPixelSize(R.dimen.profile_elevation);
    public final int focusedElevation = getResources().getDimensionPixelSize(R.dimen.profile_elevation_focused);

    public ProfileCard(Context context) {
        super(context);

        View view = LayoutInflater.from(context).
                inflate(R.layout.card_profile, this, false);
        addView(view);

        // i tracks the lookup in progress so the exception names the missing view.
        int i = R.id.contentContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentContainer);
        if (linearLayout != null) {
            i = R.id.imageViewPinLock;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewPinLock);
            if (imageView != null) {
                i = R.id.imageViewProfileImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewProfileImage);
                if (imageView2 != null) {
                    i = R.id.textViewProfileName;
                    EmojiTextView emojiTextView = (EmojiTextView) ViewBindings.findChildViewById(view, R.id.textViewProfileName);
                    if (emojiTextView != null) {
                        LinearLayout linearLayout2 = (LinearLayout) view;
                        ProfileItemBinding profileItemBinding = new ProfileItemBinding(linearLayout,
                                imageView,
                                imageView2,
                                emojiTextView);
                        this.binding = profileItemBinding;

                        imageView2.setClipToOutline(true);
                        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                        setClipChildren(false);
                        setFocusable(true);
                        setForeground(null);
                        // The card starts in the unselected look.
                        updateFocusAppearance(false);
                        return;
                    }
                }
            }
        }

        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));

        throw new NullPointerException(msg);
    }

    public final void updateFocusAppearance(boolean isSelected) {
        ProfileItemBinding profileItemBinding = this.binding;
        LinearLayout linearLayout = profileItemBinding.contentContainer;

        // 4 is View.INVISIBLE: the container keeps its space while hidden, so the card does not
        // change size when selection changes.
        linearLayout.setVisibility(isSelected ? 0 : 4);
        ImageView imageView = profileItemBinding.profileImage;

        // The unselected alpha is 1 minus the dimmed level; a dimmed level of 0.3 draws the image
        // at 0.7.
        imageView.setAlpha(isSelected ? 1.0F : 1 - dimmedLevel);
        imageView.setElevation(isSelected ? focusedElevation : elevation);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Applied at once, without posting.
        updateFocusAppearance(selected);
    }

    public final ProfileItemBinding getBinding() {
        return binding;
    }
}

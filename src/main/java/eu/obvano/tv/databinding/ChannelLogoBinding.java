/*
 * Binds the home channel logo layout: a FrameLayout root with a locked badge and a logo image.
 * bind looks up the badge, then the logo, and throws naming the first id it cannot find; the
 * public constructor takes both views and uses the logo's parent as the root. The badge is exposed
 * wrapped in its own binding.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/card_home_channel.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class ChannelLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BadgeBinding badgeItemLocked;

  @NonNull
  public final ImageView imageViewChannelLogo;

  private ChannelLogoBinding(
      @NonNull FrameLayout rootView,
      @NonNull BadgeBinding badgeItemLocked,
      @NonNull ImageView imageViewChannelLogo) {
    this.rootView = rootView;
    this.badgeItemLocked = badgeItemLocked;
    this.imageViewChannelLogo = imageViewChannelLogo;
  }

  /**
   * The form the cards use: they look the views up themselves; the root is the layout's top view,
   * the parent of imageViewChannelLogo.
   */
  public ChannelLogoBinding(@NonNull BadgeBinding badgeItemLocked, @NonNull ImageView imageViewChannelLogo) {
    // imageViewChannelLogo must be a direct child of a FrameLayout, or the cast throws
    // ClassCastException; if it has no parent yet, the root is stored as null.
    this((FrameLayout) imageViewChannelLogo.getParent(), badgeItemLocked, imageViewChannelLogo);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next, and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_home_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelLogoBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // If both views are missing, only badgeItemLocked is reported: its lookup runs first and
    // leaves the block before the logo's id is stored.
    missingId: {
      id = R.id.badgeItemLocked;
      View badgeItemLocked = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemLocked == null) {
        break missingId;
      }
      // The badge view is cast to ImageView, so a badge of another type throws ClassCastException.
      BadgeBinding binding_badgeItemLocked = new BadgeBinding((ImageView) badgeItemLocked, 0);

      // The logo is looked up by image_view_channel_logo, not the camelCase id the other channel
      // layouts use, while the field keeps the camelCase name.
      id = R.id.image_view_channel_logo;
      ImageView imageViewChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannelLogo == null) {
        break missingId;
      }

      return new ChannelLogoBinding((FrameLayout) rootView, binding_badgeItemLocked, imageViewChannelLogo);
    }
    // Names the missing id by its full resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the radio background view: a background image and a channel logo under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind, which finds both images and throws,
 * naming the id, if either is missing. The public constructor takes the two images from the caller
 * and uses the background image's parent as the root. Both paths finish in the private
 * constructor, and getRoot is the only way to reach the root.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/view_radio_background.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class RadioBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewChannelLogo;

  private RadioBackgroundBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBackground,
      @NonNull ImageView imageViewChannelLogo) {
    this.rootView = rootView;
    this.imageViewBackground = imageViewBackground;
    this.imageViewChannelLogo = imageViewChannelLogo;
  }

  /**
   * The form the cards use: they look the views up themselves; the root is the layout's top view,
   * the parent of imageViewBackground.
   */
  public RadioBackgroundBinding(
      @NonNull ImageView imageViewBackground,
      @NonNull ImageView imageViewChannelLogo) {
    // imageViewBackground must already be a direct child of a ConstraintLayout. Another parent
    // type throws ClassCastException, and a detached view leaves getRoot returning null.
    this((ConstraintLayout) imageViewBackground.getParent(), imageViewBackground, imageViewChannelLogo);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_radio_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBackgroundBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // The background is looked up before the logo; when both are missing, the error names the
    // background.
    missingId: {
      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.imageViewChannelLogo;
      ImageView imageViewChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannelLogo == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout for this cast to succeed.
      return new RadioBackgroundBinding(
          (ConstraintLayout) rootView,
          imageViewBackground,
          imageViewChannelLogo);
    }
    // id names the first lookup that failed; getResourceName turns it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

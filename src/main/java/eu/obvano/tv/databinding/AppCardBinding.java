/*
 * Holds the logo, the logo container and the app name view of the app card layout. inflate and
 * bind look the three views up under the layout root. The public constructor instead takes views
 * the caller found and derives the root from the logo container's parent. The name view is exposed
 * under two fields, and the logo under imageViewIcon, so code written for either field name reads
 * the same views.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/card_app.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class AppCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The app logo; the presenter reads it under this name. */
  @NonNull
  public final ImageView imageViewIcon;

  /**
   * Holds the logo. The public constructor reads the root from this view's parent, so it must sit
   * directly in the top LinearLayout.
   */
  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final TextView textViewAppName;

  /** The same view as textViewAppName; the presenter reads it under this name. */
  @NonNull
  public final TextView textViewLabel;

  /**
   * The logo parameter is stored as imageViewIcon, a field name that differs from the layout id
   * imageViewAppLogo.
   */
  private AppCardBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imageViewAppLogo,
      @NonNull FrameLayout logoContainer,
      @NonNull TextView textViewAppName) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewAppLogo;
    this.logoContainer = logoContainer;
    this.textViewAppName = textViewAppName;
    // Both name fields point at one TextView, so setting text through either one changes the same
    // view.
    this.textViewLabel = textViewAppName;
  }

  /**
   * The form the cards use: they look the views up themselves; the root is the layout's top view,
   * the parent of logoContainer.
   */
  public AppCardBinding(
      @NonNull ImageView imageViewAppLogo,
      @NonNull FrameLayout logoContainer,
      @NonNull TextView textViewAppName) {
    this((LinearLayout) logoContainer.getParent(), imageViewAppLogo, logoContainer, textViewAppName);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // The three ids are checked in order. With logoContainer missing, for example, id stays on
    // R.id.logoContainer and the message names it.
    missingId: {
      id = R.id.imageViewAppLogo;
      ImageView imageViewAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppLogo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.textViewAppName;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      // bind stores the given view as the root, while the public constructor uses logoContainer's
      // parent; for a card inflated from this layout, both are the top LinearLayout.
      return new AppCardBinding((LinearLayout) rootView, imageViewAppLogo, logoContainer, textViewAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives direct references to the channel logo, the two favourite-state images, the logo container,
 * the dimmer view and the channel name of the card_favorite_channel layout. inflate() builds the
 * tree and passes its top view to bind(), which looks each view up by id and throws on the first
 * one that is missing. Code holding the views already uses the public constructor, which takes the
 * root from logoContainer's parent. Both paths end in the private constructor, which only stores
 * references.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/card_favorite_channel.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class FavoriteChannelBinding implements ViewBinding {
  /**
   * Private, so it is read only through getRoot(). It is the view given to bind(), or
   * logoContainer's parent when the public constructor was used.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewChannelLogo;

  @NonNull
  public final AppCompatImageView imageViewIsInFavorites;

  @NonNull
  public final AppCompatImageView imageViewIsNotInFavorites;

  @NonNull
  public final FrameLayout logoContainer;

  /**
   * Typed as plain View, so any view class with this id passes bind().
   */
  @NonNull
  public final View logoDimmerView;

  @NonNull
  public final TextView textViewChannelName;

  /**
   * Only assigns the fields; no argument is checked.
   */
  private FavoriteChannelBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imageViewChannelLogo,
      @NonNull AppCompatImageView imageViewIsInFavorites,
      @NonNull AppCompatImageView imageViewIsNotInFavorites,
      @NonNull FrameLayout logoContainer,
      @NonNull View logoDimmerView,
      @NonNull TextView textViewChannelName) {
    this.rootView = rootView;
    this.imageViewChannelLogo = imageViewChannelLogo;
    this.imageViewIsInFavorites = imageViewIsInFavorites;
    this.imageViewIsNotInFavorites = imageViewIsNotInFavorites;
    this.logoContainer = logoContainer;
    this.logoDimmerView = logoDimmerView;
    this.textViewChannelName = textViewChannelName;
  }

  /**
   * The form the cards use: they look the views up themselves; the root is the layout's top view,
   * the parent of logoContainer.
   */
  public FavoriteChannelBinding(
      @NonNull ImageView imageViewChannelLogo,
      @NonNull AppCompatImageView imageViewIsInFavorites,
      @NonNull AppCompatImageView imageViewIsNotInFavorites,
      @NonNull FrameLayout logoContainer,
      @NonNull View logoDimmerView,
      @NonNull TextView textViewChannelName) {
    // logoContainer must already sit directly inside a LinearLayout; a parent of any other type
    // makes this cast throw ClassCastException.
    this(
        (LinearLayout) logoContainer.getParent(),
        imageViewChannelLogo,
        imageViewIsInFavorites,
        imageViewIsNotInFavorites,
        logoContainer,
        logoDimmerView,
        textViewChannelName);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout parameters for the root, while the adding is left to the next step
    // when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.card_favorite_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteChannelBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // Each null lookup breaks out with id holding the id just tried, so only the first missing
    // view in this order is named, and the return is reached only when all six are found.
    missingId: {
      id = R.id.imageViewChannelLogo;
      ImageView imageViewChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannelLogo == null) {
        break missingId;
      }

      id = R.id.imageViewIsInFavorites;
      // A view with this id that is not an AppCompatImageView throws ClassCastException here
      // instead of being reported as missing.
      AppCompatImageView imageViewIsInFavorites = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsInFavorites == null) {
        break missingId;
      }

      id = R.id.imageViewIsNotInFavorites;
      AppCompatImageView imageViewIsNotInFavorites = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsNotInFavorites == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logoDimmerView;
      View logoDimmerView = ViewBindings.findChildViewById(rootView, id);
      if (logoDimmerView == null) {
        break missingId;
      }

      id = R.id.textViewChannelName;
      TextView textViewChannelName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChannelName == null) {
        break missingId;
      }

      // The root passed to bind() must be a LinearLayout; the lookups do not check the root
      // itself.
      return new FavoriteChannelBinding(
          (LinearLayout) rootView,
          imageViewChannelLogo,
          imageViewIsInFavorites,
          imageViewIsNotInFavorites,
          logoContainer,
          logoDimmerView,
          textViewChannelName);
    }
    // The message gives the full package:type/entry name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

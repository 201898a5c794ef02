/*
 * Binds the home image card's views: an aspect-ratio frame, a surface view and a poster image
 * under a FrameLayout root. The inflate methods build the layout and pass its root to bind, which
 * finds the three children by id and hands them, with the root, to the constructor. Callers that
 * already hold the views skip the lookup and call the constructor directly. Every field is final
 * and set once, and aspectRatioLayout always refers to the same object as cardArfl.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * View binding of layout/card_home_image.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout cardRoot;

  @NonNull
  public final AspectRatioFrameLayout cardArfl;

  /** The same view as cardArfl, under the name the preview presenter uses. */
  @NonNull
  public final AspectRatioFrameLayout aspectRatioLayout;

  @NonNull
  public final SurfaceView cardSurfaceView;

  @NonNull
  public final ImageView imageViewPoster;

  /**
   * The frame comes before the root here, unlike the field order. An AspectRatioFrameLayout is
   * also a FrameLayout, so a call that swaps two such views still compiles; check the order at
   * call sites.
   */
  public ImageCardBinding(
      @NonNull AspectRatioFrameLayout cardArfl,
      @NonNull FrameLayout cardRoot,
      @NonNull SurfaceView cardSurfaceView,
      @NonNull ImageView imageViewPoster) {
    this.cardRoot = cardRoot;
    this.cardArfl = cardArfl;
    this.aspectRatioLayout = cardArfl;
    this.cardSurfaceView = cardSurfaceView;
    this.imageViewPoster = imageViewPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return cardRoot;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent while
    // the inflater still returns the layout's own root, which bind needs. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.card_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    missingId: {
      id = R.id.card_arfl;
      AspectRatioFrameLayout cardArfl = ViewBindings.findChildViewById(rootView, id);
      if (cardArfl == null) {
        break missingId;
      }

      id = R.id.card_surface_view;
      SurfaceView cardSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cardSurfaceView == null) {
        break missingId;
      }

      id = R.id.imageViewPoster;
      ImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      // The layout's top view must be a FrameLayout; any other type throws ClassCastException at
      // this cast.
      return new ImageCardBinding(cardArfl, (FrameLayout) rootView, cardSurfaceView, imageViewPoster);
    }
    // Reached only through a break, so id still holds the first id that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

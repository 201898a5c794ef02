/*
 * Binds the home card layout: a root frame with four badge views, a preview frame holding a
 * surface, a poster image, a progress bar and an unavailable label. bind looks each view up below
 * the card root and wraps each badge view in its own binding, so the nested badge bindings exist
 * before the card binding. The public constructor takes all pieces already found, with the root
 * passed in rather than derived. The poster is exposed under two field names.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import eu.obvano.tv.views.ProviderTintedProgressBar;

/**
 * View binding of layout/card_home.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class BadgeCardBinding implements ViewBinding {
  /**
   * Stored as the card root and returned by getRoot. bind passes in the view it was given, cast to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout cardRoot;

  @NonNull
  public final BadgeBinding badgeItemLocked;

  @NonNull
  public final BadgePornhubBinding badgePornhub;

  @NonNull
  public final BadgeXVideosBinding badgeXVideos;

  /**
   * Shares the BadgeBinding type with badgeItemLocked. bind builds the lock badge with variant 0
   * and this one with variant 1.
   */
  @NonNull
  public final BadgeBinding badgeYouTube;

  /** The preview frame (card_arfl). */
  @NonNull
  public final AspectRatioFrameLayout aspectRatioLayout;

  @NonNull
  public final SurfaceView cardSurfaceView;

  @NonNull
  public final ImageView imageViewPoster;

  /** The same view as imageViewPoster, under the name the preview presenter uses. */
  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final ProviderTintedProgressBar progressBarFollowProgress;

  @NonNull
  public final TextView textViewUnavailable;

  /**
   * The argument order differs from the field order: the preview frame comes before cardRoot, so
   * callers must match the parameter positions, not the field list.
   */
  public BadgeCardBinding(
      @NonNull BadgeBinding badgeItemLocked,
      @NonNull BadgePornhubBinding badgePornhub,
      @NonNull BadgeXVideosBinding badgeXVideos,
      @NonNull BadgeBinding badgeYouTube,
      @NonNull AspectRatioFrameLayout cardArfl,
      @NonNull FrameLayout cardRoot,
      @NonNull SurfaceView cardSurfaceView,
      @NonNull ImageView imageViewPoster,
      @NonNull ProviderTintedProgressBar progressBarFollowProgress,
      @NonNull TextView textViewUnavailable) {
    this.cardRoot = cardRoot;
    this.badgeItemLocked = badgeItemLocked;
    this.badgePornhub = badgePornhub;
    this.badgeXVideos = badgeXVideos;
    this.badgeYouTube = badgeYouTube;
    this.aspectRatioLayout = cardArfl;
    this.cardSurfaceView = cardSurfaceView;
    this.imageViewPoster = imageViewPoster;
    // imageViewThumbnail is the same ImageView as imageViewPoster, so an image set through one
    // shows through the other.
    this.imageViewThumbnail = imageViewPoster;
    this.progressBarFollowProgress = progressBarFollowProgress;
    this.textViewUnavailable = textViewUnavailable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return cardRoot;
  }

  @NonNull
  public static BadgeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeCardBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    missingId: {
      id = R.id.badgeItemLocked;
      View badgeItemLocked = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemLocked == null) {
        break missingId;
      }
      // The found view goes to BadgeBinding.bind, which casts it. A lock badge of the wrong type
      // therefore fails with ClassCastException rather than a missing-id message.
      BadgeBinding binding_badgeItemLocked = BadgeBinding.bind(badgeItemLocked);

      id = R.id.badgePornhub;
      View badgePornhub = ViewBindings.findChildViewById(rootView, id);
      if (badgePornhub == null) {
        break missingId;
      }
      BadgePornhubBinding binding_badgePornhub = BadgePornhubBinding.bind(badgePornhub);

      id = R.id.badgeXVideos;
      View badgeXVideos = ViewBindings.findChildViewById(rootView, id);
      if (badgeXVideos == null) {
        break missingId;
      }
      BadgeXVideosBinding binding_badgeXVideos = BadgeXVideosBinding.bind(badgeXVideos);

      id = R.id.badgeYouTube;
      View badgeYouTube = ViewBindings.findChildViewById(rootView, id);
      if (badgeYouTube == null) {
        break missingId;
      }
      // This badge is wrapped with the constructor instead of BadgeBinding.bind so that it can
      // carry variant 1. The cast fails if the view is not an ImageView.
      BadgeBinding binding_badgeYouTube = new BadgeBinding((ImageView) badgeYouTube, 1);

      // From here on, plain views are looked up, and any missing one stops bind with its id in the
      // message.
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

      id = R.id.image_view_poster;
      ImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      id = R.id.progressBarFollowProgress;
      ProviderTintedProgressBar progressBarFollowProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFollowProgress == null) {
        break missingId;
      }

      id = R.id.text_view_unavailable;
      TextView textViewUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnavailable == null) {
        break missingId;
      }

      // The arguments follow the constructor's own order, with rootView in sixth place as
      // cardRoot.
      return new BadgeCardBinding(
          binding_badgeItemLocked,
          binding_badgePornhub,
          binding_badgeXVideos,
          binding_badgeYouTube,
          cardArfl,
          (FrameLayout) rootView,
          cardSurfaceView,
          imageViewPoster,
          progressBarFollowProgress,
          textViewUnavailable);
    }
    // Reached only through a break, when id holds the first id that was not found; for example, it
    // is R.id.card_arfl when the preview frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

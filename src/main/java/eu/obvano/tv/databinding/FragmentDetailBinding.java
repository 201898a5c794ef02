/*
 * Maps the detail screen layout onto typed view fields, including the preview surface, its
 * AspectRatioFrameLayout, and the poster, dimmer and gradient views. inflate builds the tree and
 * hands it to bind, which checks eight ids in a fixed order and throws with the first absent one.
 * The constructor also fills several alias fields that point at the same poster and dimmer
 * instances, so any of those names reaches one shared view.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import br.yplay.yplaytv.R;
import eu.obvano.tv.views.DetailPosterView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_detail.xml}, written as view binding generates it.
 */
public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given root to FrameLayout, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout aspectRatioFrameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SurfaceView surfaceViewPreview;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final View viewDimmer;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final DetailPosterView viewPoster;

  /** The same view as {@link #viewPoster}. */
  @NonNull
  public final DetailPosterView posterView;

  /**
   * The same view as {@link #viewPoster}: the poster over the preview surface, which the preview
   * player's listener fades out while the preview loads and back in once it stops.
   */
  @NonNull
  public final DetailPosterView admLogoView;

  /** The same view as {@link #viewPoster}: the header (poster, title, summary) above the rows. */
  @NonNull
  public final DetailPosterView headerView;

  /** The same view as {@link #viewDimmer}: the overlay that dims the background. */
  @NonNull
  public final View backgroundOverlay;

  /**
   * Takes the root and the seven kept views; the alias fields are filled here rather than passed
   * in.
   */
  private FragmentDetailBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioFrameLayout aspectRatioFrameLayout, @NonNull ProgressBar progressBar, @NonNull SurfaceView surfaceViewPreview, @NonNull TextView textViewError, @NonNull View viewDimmer, @NonNull View viewGradient, @NonNull DetailPosterView viewPoster) {
    this.rootView = rootView;
    this.aspectRatioFrameLayout = aspectRatioFrameLayout;
    this.progressBar = progressBar;
    this.surfaceViewPreview = surfaceViewPreview;
    this.textViewError = textViewError;
    this.viewDimmer = viewDimmer;
    this.viewGradient = viewGradient;
    this.viewPoster = viewPoster;
    // Aliases get the very same objects, not copies: state changed through viewPoster is seen
    // through posterView, admLogoView and headerView, and state changed through viewDimmer is seen
    // through backgroundOverlay.
    this.posterView = viewPoster;
    this.admLogoView = viewPoster;
    this.headerView = viewPoster;
    this.backgroundOverlay = viewDimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by hand below, so attachToParent
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id left on the view just tried,
    // which is what the message after the block reports. Order matters only for which id is named
    // when several are absent: with both viewDimmer and viewPoster absent, viewDimmer is named.
    missingId: {
      id = R.id.aspectRatioFrameLayout;
      AspectRatioFrameLayout aspectRatioFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioFrameLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rowsFragment is checked for presence only and kept in no field.
      id = R.id.rowsFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.surfaceViewPreview;
      SurfaceView surfaceViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewPreview == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.viewDimmer;
      View viewDimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewDimmer == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewPoster;
      DetailPosterView viewPoster = ViewBindings.findChildViewById(rootView, id);
      if (viewPoster == null) {
        break missingId;
      }

      return new FragmentDetailBinding((FrameLayout) rootView, aspectRatioFrameLayout, progressBar, surfaceViewPreview, textViewError, viewDimmer, viewGradient, viewPoster);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

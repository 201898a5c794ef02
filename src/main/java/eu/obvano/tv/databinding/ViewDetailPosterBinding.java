/*
 * Binds the detail poster view: title, subtitle and body text, plus landscape and portrait poster
 * images, under a FrameLayout root. Unlike the other bindings, it has no public constructor, so
 * instances come only from inflate or bind. bind looks up the five ids in order, throws on the
 * first one missing, and passes the views to the private constructor. The body text is exposed as
 * both contentBody and summary.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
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

/**
 * View binding of layout/view_detail_poster.xml, written as the view binding compiler writes it.
 */
public final class ViewDetailPosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentBody;

  /** The same view as {@link #contentBody}: the summary of the item. */
  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView contentSubTitle;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView imageViewPoster;

  @NonNull
  public final ImageView imageViewPosterPortrait;

  /**
   * Private, and called only by bind, so every instance has passed the id lookups.
   */
  private ViewDetailPosterBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView contentBody,
      @NonNull TextView contentSubTitle,
      @NonNull TextView contentTitle,
      @NonNull ImageView imageViewPoster,
      @NonNull ImageView imageViewPosterPortrait) {
    this.rootView = rootView;
    this.contentBody = contentBody;
    this.summary = contentBody;
    this.contentSubTitle = contentSubTitle;
    this.contentTitle = contentTitle;
    this.imageViewPoster = imageViewPoster;
    this.imageViewPosterPortrait = imageViewPosterPortrait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root, not parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailPosterBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // The lookups run in this order. For example, if contentTitle is absent, id equals
    // R.id.contentTitle and neither poster image is looked up.
    missingId: {
      id = R.id.contentBody;
      TextView contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.contentSubTitle;
      TextView contentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSubTitle == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.imageViewPoster;
      ImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      id = R.id.imageViewPosterPortrait;
      ImageView imageViewPosterPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPosterPortrait == null) {
        break missingId;
      }

      // The layout's top view must be a FrameLayout for this cast to succeed.
      return new ViewDetailPosterBinding((FrameLayout) rootView, contentBody, contentSubTitle,
          contentTitle, imageViewPoster, imageViewPosterPortrait);
    }
    // id names the first missing view; getResourceName supplies its name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

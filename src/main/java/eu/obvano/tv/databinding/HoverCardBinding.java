/*
 * Binds the hover card layout: a LinearLayout root holding a rating icon, an event progress bar,
 * and title, subtitle and description texts. bind looks up the five children in order and keeps
 * every one; the root is held privately and returned by getRoot. Any absent id stops the lookup
 * and is reported by its full resource name. inflate always passes the new root to bind.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/hover_card.xml, written as the view binding compiler writes it.
 */
public final class HoverCardBinding implements ViewBinding {
  /**
   * Private, unlike HomeCardBinding's rootView, so it is read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewRating;

  @NonNull
  public final ProgressBar progressBarEventProgress;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private HoverCardBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imageViewRating,
      @NonNull ProgressBar progressBarEventProgress,
      @NonNull TextView textViewDescription,
      @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewRating = imageViewRating;
    this.progressBarEventProgress = progressBarEventProgress;
    this.textViewDescription = textViewDescription;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoverCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoverCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params and returns the card
    // root. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.hover_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoverCardBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    missingId: {
      // Order matters only for the error. For example, with progressBarEventProgress and
      // textViewTitle both absent, progressBarEventProgress is the one named.
      id = R.id.imageViewRating;
      ImageView imageViewRating = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRating == null) {
        break missingId;
      }

      id = R.id.progressBarEventProgress;
      ProgressBar progressBarEventProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEventProgress == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HoverCardBinding(
          (LinearLayout) rootView,
          imageViewRating,
          progressBarEventProgress,
          textViewDescription,
          textViewSubtitle,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

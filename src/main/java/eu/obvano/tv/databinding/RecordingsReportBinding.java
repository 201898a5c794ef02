/*
 * Binds the recordings report view: a ProviderTintedCircleProgressView and three text views for
 * the percent, remaining and total figures, under a LinearLayout root. inflate builds the layout
 * and passes its root to bind, which finds the four children in order and throws on the first
 * missing id. The public constructor takes all five views, root included, for callers that already
 * hold them. Every field is public and final.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.views.ProviderTintedCircleProgressView;

/**
 * View binding of layout/view_recordings_report.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class RecordingsReportBinding implements ViewBinding {
  /**
   * Public, so callers read the root directly as well as through getRoot; both always return the
   * same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProviderTintedCircleProgressView progressView;

  @NonNull
  public final TextView textViewPercent;

  @NonNull
  public final TextView textViewRemaining;

  @NonNull
  public final TextView textViewTotal;

  /**
   * The root is passed in rather than taken from a child's parent, so nothing here checks that the
   * views belong to it.
   */
  public RecordingsReportBinding(
      @NonNull LinearLayout rootView,
      @NonNull ProviderTintedCircleProgressView progressView,
      @NonNull TextView textViewPercent,
      @NonNull TextView textViewRemaining,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.textViewPercent = textViewPercent;
    this.textViewRemaining = textViewRemaining;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingsReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root carrying parent's layout params.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recordings_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingsReportBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    missingId: {
      // The view under this id must be a ProviderTintedCircleProgressView; the generic lookup
      // casts at the assignment, so any other type throws ClassCastException.
      id = R.id.progress_view;
      ProviderTintedCircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text_view_percent;
      TextView textViewPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercent == null) {
        break missingId;
      }

      id = R.id.text_view_remaining;
      TextView textViewRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemaining == null) {
        break missingId;
      }

      id = R.id.text_view_total;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
      return new RecordingsReportBinding(
          (LinearLayout) rootView,
          progressView,
          textViewPercent,
          textViewRemaining,
          textViewTotal);
    }
    // id is the first id that was not found; it becomes a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the VOD rows layout: a FrameLayout root holding two row-loading indicators, a progress
 * bar, error and no-data texts, and the rowsFragment container. bind verifies six ids below the
 * root in order, keeps five of those views, and fails on the first absent one by naming its
 * resource. inflate feeds the freshly inflated root to bind, so every returned binding is
 * complete.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import eu.obvano.tv.views.LoadingMoreRowsIndicatorView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_vods.xml}, written as view binding generates it.
 */
public final class FragmentVodsBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingMoreRowsIndicatorView loadingMoreIndicator;

  /**
   * A separate view from loadingMoreIndicator, found under its own id even though it has the same
   * type.
   */
  @NonNull
  public final LoadingMoreRowsIndicatorView loadingPreviousIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNoData;

  private FragmentVodsBinding(@NonNull FrameLayout rootView, @NonNull LoadingMoreRowsIndicatorView loadingMoreIndicator, @NonNull LoadingMoreRowsIndicatorView loadingPreviousIndicator, @NonNull ProgressBar progressBar, @NonNull TextView textViewError, @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.loadingMoreIndicator = loadingMoreIndicator;
    this.loadingPreviousIndicator = loadingPreviousIndicator;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params and returns the
    // layout root. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_vods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block can name the id that
    // failed.
    missingId: {
      id = R.id.loadingMoreIndicator;
      LoadingMoreRowsIndicatorView loadingMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreIndicator == null) {
        break missingId;
      }

      id = R.id.loadingPreviousIndicator;
      LoadingMoreRowsIndicatorView loadingPreviousIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingPreviousIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rowsFragment is only checked; no field keeps it, yet binding fails without it. Example: a
      // layout lacking both rowsFragment and textViewNoData reports rowsFragment, because it is
      // checked earlier.
      id = R.id.rowsFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentVodsBinding((FrameLayout) rootView, loadingMoreIndicator, loadingPreviousIndicator, progressBar, textViewError, textViewNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

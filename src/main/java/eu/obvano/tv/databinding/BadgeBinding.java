/*
 * Wraps the single ImageView that forms the badge layout, which has no child views to look up.
 * bind only checks the given view and casts it, always passing variant 0.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/badge.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class BadgeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * @param variant which badge of its card the view is (0 the lock, 1 the YouTube mark), as the cards
   *     pass it; the binding holds the view alone.
   */
  public BadgeBinding(@NonNull ImageView rootView, int variant) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Adds the view to the parent after inflating, so bind gets the badge view itself. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBinding bind(@NonNull View rootView) {
    // The null check is explicit because bind has no lookups that would fail first. A root that is
    // not an ImageView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BadgeBinding((ImageView) rootView, 0);
  }
}

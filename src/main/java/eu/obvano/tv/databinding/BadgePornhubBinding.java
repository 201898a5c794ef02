/*
 * Wraps a layout whose only view is an ImageView, so the root and the bound view are one object
 * and no child lookup is needed. Both inflate forms end in bind, which rejects a null root and
 * casts it; the public constructor lets a caller that already holds the ImageView skip inflation.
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
 * View binding of layout/badge_pornhub.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class BadgePornhubBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public BadgePornhubBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgePornhubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgePornhubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; the view is added
    // to the parent in the next step, and only when asked.
    View root = inflater.inflate(R.layout.badge_pornhub, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so a parent is
      // required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgePornhubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not an ImageView throws ClassCastException here.
    return new BadgePornhubBinding((ImageView) rootView);
  }
}

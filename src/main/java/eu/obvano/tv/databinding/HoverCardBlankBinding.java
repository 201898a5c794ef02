/*
 * Wraps a layout made of a single Space root with no children, so bind only null-checks and casts
 * the root.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/hover_card_blank.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class HoverCardBlankBinding implements ViewBinding {
  @NonNull
  public final Space rootView;

  /**
   * Public, so a caller holding a Space can wrap it without inflating. The argument is stored as
   * is.
   */
  public HoverCardBlankBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static HoverCardBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoverCardBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hover_card_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoverCardBlankBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check a null rootView would produce a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a Space.
    return new HoverCardBlankBinding((Space) rootView);
  }
}

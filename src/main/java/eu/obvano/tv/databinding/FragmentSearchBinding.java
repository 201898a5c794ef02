/*
 * Binds the search screen layout. inflate builds the view tree and hands its root to bind, which
 * checks that the required children exist below that root and wraps them in one immutable holder.
 * The root is exposed as the public field layout, and getRoot returns that same object.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_search.xml}, written as view binding generates it.
 *
 * The root carries the id layout, so it is also the field layout.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final BrowseFrameLayout layout;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNoResults;

  /**
   * Private, so instances come only from bind, after every child passed to it has been found in
   * the inflated tree.
   */
  private FragmentSearchBinding(@NonNull BrowseFrameLayout layout, @NonNull TextView textViewError, @NonNull TextView textViewNoResults) {
    this.layout = layout;
    this.textViewError = textViewError;
    this.textViewNoResults = textViewNoResults;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return layout;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params
    // from parent and still return the layout's own root, which bind needs. Attaching is then done
    // by hand, so attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break leaves the first absent one for the
    // message. supportFragment is only checked for presence and is not stored.
    missingId: {
      id = R.id.supportFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewNoResults;
      TextView textViewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoResults == null) {
        break missingId;
      }

      // The root is cast, never searched for by id. A top element other than BrowseFrameLayout
      // throws ClassCastException here.
      BrowseFrameLayout layout = (BrowseFrameLayout) rootView;
      return new FragmentSearchBinding(layout, textViewError, textViewNoResults);
    }
    // Example: with textViewError absent, the checks stop at it, and the message ends with the
    // full resource name of textViewError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

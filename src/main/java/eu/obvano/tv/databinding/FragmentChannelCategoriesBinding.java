/*
 * Binds the FrameLayout top view of the fragment_channel_categories layout. bind() requires a view
 * with the gridFragment id below the root, but keeps only the root, so getRoot() is the binding's
 * only accessor.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_channel_categories.xml}, written as view binding generates it.
 */
public final class FragmentChannelCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the root is stored, because the layout's one required child is checked but not kept.
   */
  private FragmentChannelCategoriesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_channel_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view with this id exists below the root, the code breaks out to the error that names
      // gridFragment.
      id = R.id.gridFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentChannelCategoriesBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

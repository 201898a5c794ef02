/*
 * Binds fragment_profile_selection: a FrameLayout root with a progress bar, an error text and a
 * rowsFragment container. inflate builds the tree and passes its root to bind, which checks the
 * three ids in order and builds the binding from the progress bar and error text. A missing view
 * ends binding with a NullPointerException whose message names the first absent id.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_profile_selection.xml}, written as view binding generates it.
 */
public final class FragmentProfileSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  private FragmentProfileSelectionBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; attaching by hand then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is progressBar, rowsFragment, textViewError; for example, with rowsFragment and
      // textViewError both missing, the message names rowsFragment.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rowsFragment must exist below the root but is not stored in the binding.
      id = R.id.rowsFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // The cast follows all lookups, so a root of another type fails with ClassCastException
      // rather than a missing-id message.
      return new FragmentProfileSelectionBinding((FrameLayout) rootView, progressBar, textViewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

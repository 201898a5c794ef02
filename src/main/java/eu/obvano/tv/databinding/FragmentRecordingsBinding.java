/*
 * Binds fragment_recordings: a FrameLayout root with a progress bar, an error text, a
 * no-recordings text and a rowsFragment container. inflate builds the tree and hands its root to
 * bind, which checks four ids in order and builds the binding from the three views it keeps. The
 * error text is exposed under two field names that refer to one view. A missing view ends binding
 * with a NullPointerException naming the first absent id.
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
 * View binding of {@code res/layout/fragment_recordings.xml}, written as view binding generates it.
 */
public final class FragmentRecordingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  /** The same view as {@link #textViewError}. */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView textViewNoRecordings;

  private FragmentRecordingsBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView textViewError, @NonNull TextView textViewNoRecordings) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    // errorText gets the same reference as textViewError, so setting text or visibility through
    // either name changes one view.
    this.errorText = textViewError;
    this.textViewNoRecordings = textViewNoRecordings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recordings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is progressBar, rowsFragment, textViewError, textViewNoRecordings; with the last two
      // both absent, the message names textViewError.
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

      id = R.id.textViewNoRecordings;
      TextView textViewNoRecordings = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecordings == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a FrameLayout throws
      // ClassCastException.
      return new FragmentRecordingsBinding((FrameLayout) rootView, progressBar, textViewError, textViewNoRecordings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

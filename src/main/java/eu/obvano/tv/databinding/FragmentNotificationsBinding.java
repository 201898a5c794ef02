/*
 * Binds fragment_notifications: inflate builds the tree and hands the root to bind, which requires
 * a gridFragment container and two text views below the root. Only the error text and the
 * no-notifications text are kept, and the FrameLayout root comes from getRoot. The lookup stops at
 * the first absent id and throws a NullPointerException naming it.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding of {@code res/layout/fragment_notifications.xml}, written as view binding generates it.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNoNotifications;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewError, @NonNull TextView textViewNoNotifications) {
    this.rootView = rootView;
    this.textViewError = textViewError;
    this.textViewNoNotifications = textViewNoNotifications;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gridFragment is checked for presence only; if it is absent, neither text view is looked up
      // and the message names gridFragment.
      id = R.id.gridFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewNoNotifications;
      TextView textViewNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoNotifications == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of another type gives ClassCastException
      // rather than a missing-id message.
      return new FragmentNotificationsBinding((FrameLayout) rootView, textViewError, textViewNoNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

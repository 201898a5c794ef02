/*
 * Binds the TV events screen layout, whose root is a plain FrameLayout. bind looks up five ids
 * below the root in order and keeps four of those views; gridFragment is only checked for
 * presence. The first absent id ends the lookup and is reported by its resource name, and because
 * inflate always goes through bind, every returned binding has all its fields set.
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
 * View binding of {@code res/layout/fragment_tv_events.xml}, written as view binding generates it.
 */
public final class FragmentTvEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout eventsContainer;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewLoading;

  private FragmentTvEventsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout eventsContainer, @NonNull TextView textViewDate, @NonNull TextView textViewError, @NonNull TextView textViewLoading) {
    this.rootView = rootView;
    this.eventsContainer = eventsContainer;
    this.textViewDate = textViewDate;
    this.textViewError = textViewError;
    this.textViewLoading = textViewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies parent's layout params, but it
    // returns the layout's own root. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_tv_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvEventsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run eventsContainer, gridFragment, textViewDate, textViewError, then
    // textViewLoading. For example, if both textViewDate and textViewLoading are absent, the
    // message names textViewDate because it is tried first.
    missingId: {
      id = R.id.eventsContainer;
      FrameLayout eventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventsContainer == null) {
        break missingId;
      }

      id = R.id.gridFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewLoading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      // The root is never looked up by id, only cast. A top element that is not a FrameLayout
      // throws ClassCastException.
      return new FragmentTvEventsBinding((FrameLayout) rootView, eventsContainer, textViewDate, textViewError, textViewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

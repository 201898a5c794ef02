/*
 * Holds the nav host container and progress bar of the multivendor provider layout. bind looks up
 * three views below the given root and fails on the first one that is absent. It passes only the
 * first two views to the public constructor, which derives the root frame from the container's
 * parent.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/activity_multivendor_provider.xml}, written as view binding generates it.
 *
 * The constructor takes the views in the order of the caller (activities.ViewBindingFactory),
 * which passes no root; the root is the container's parent.
 */
public final class ActivityMultivendorProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContainerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The container's parent must be a FrameLayout, or the cast throws. If the container has no
   * parent yet, rootView is null, so it should already be attached when this runs.
   */
  public ActivityMultivendorProviderBinding(@NonNull FragmentContainerView navHostFragmentContainerView, @NonNull ProgressBar progressBar) {
    // The caller passes no root: the layout holds navHostFragmentContainerView directly under its root.
    this.rootView = (FrameLayout) navHostFragmentContainerView.getParent();
    this.navHostFragmentContainerView = navHostFragmentContainerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultivendorProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultivendorProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multivendor_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultivendorProviderBinding bind(@NonNull View rootView) {
    // Unlike in ActivityMainBinding, id is set inside the block before each lookup, and it ends on
    // the first missing view's id.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_container_view;
      FragmentContainerView navHostFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // text_view_error must exist for bind to succeed, though the binding keeps no field for it.
      // A layout without it fails here, and the message names that id.
      id = R.id.text_view_error;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The view given to bind is not stored; the constructor takes the root from the container's
      // parent, even when the given view is the layout root.
      return new ActivityMultivendorProviderBinding(navHostFragmentContainerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

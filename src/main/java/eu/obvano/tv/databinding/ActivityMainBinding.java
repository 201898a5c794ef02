/*
 * Gives MainActivity typed access to the nav host container, the progress bar and the notification
 * banner of the main layout. inflate builds the layout and hands its root to bind. bind searches
 * below whatever view it gets, so it works both on the layout root and on a frame above it. It
 * then takes the stored root from the container's parent.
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
import eu.obvano.tv.views.NotificationView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/activity_main.xml}, written as view binding generates it.
 *
 * The layout's root is a frame holding the nav host container, the progress bar and the notification banner. MainActivity
 * binds from {@code android.R.id.content}, the frame that holds that root, so bind looks for the views
 * below the view it is given.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContainerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NotificationView notificationBanner;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostFragmentContainerView, @NonNull ProgressBar progressBar,
      @NonNull NotificationView notificationBanner) {
    this.rootView = rootView;
    this.navHostFragmentContainerView = navHostFragmentContainerView;
    this.progressBar = progressBar;
    this.notificationBanner = notificationBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so bind sees the layout's own
    // root. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a failed lookup leaves it on the missing view for
    // the message below.
    int id = R.id.nav_host_fragment_container_view;
    missingId: {
      FragmentContainerView navHostFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainerView == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.notification_banner;
      NotificationView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }
      // The layout root is the container's parent frame, whichever view bind was given.
      FrameLayout root = (FrameLayout) navHostFragmentContainerView.getParent();
      // The cast just above throws ClassCastException if the container's parent is not a
      // FrameLayout. getRoot then returns that frame, not the view passed to bind.
      return new ActivityMainBinding(root, navHostFragmentContainerView, progressBar, notificationBanner);
    }
    // getResourceName turns the missing id into its full resource name for the message; it runs
    // only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

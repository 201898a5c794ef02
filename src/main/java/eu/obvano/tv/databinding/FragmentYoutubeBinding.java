/*
 * Binds the YouTube screen, which exposes only its BrowseFrameLayout root. bind still requires
 * playbackFragment and then playerNavHostFragment to exist below the root, so a layout missing
 * either container fails at bind time with that container's resource name.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding of {@code res/layout/fragment_youtube.xml}, written as view binding generates it.
 */
public final class FragmentYoutubeBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  private FragmentYoutubeBinding(@NonNull BrowseFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params and returns the layout
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeBinding bind(@NonNull View rootView) {
    int id;
    // Neither id is stored; these checks only fail binding when a container is absent. If both are
    // absent, playbackFragment is the one reported.
    missingId: {
      id = R.id.playbackFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.playerNavHostFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BrowseFrameLayout.
      return new FragmentYoutubeBinding((BrowseFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

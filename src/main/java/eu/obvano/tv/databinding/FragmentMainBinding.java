/*
 * Binds the main screen's layout: inflate builds the view tree from fragment_main and hands its
 * root to bind. bind looks up each required child by id, stops at the first one that is absent,
 * and otherwise builds the binding from the views it found. The root is a BrowseFrameLayout
 * holding two FrameLayout containers, and each container is exposed under two field names that
 * refer to the same object. menuFragment and menuNavHostFragment must be present but get no field.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding of {@code res/layout/fragment_main.xml}, written as view binding generates it.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutMenu;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  /** The same as {@link #frameLayoutMenu}: the menu's container, under the name the menu's listeners use. */
  @NonNull
  public final FrameLayout menuView;

  /** The same as {@link #frameLayoutRoot}: the content's container, under the name the click listeners use. */
  @NonNull
  public final FrameLayout contentView;

  /**
   * menuView and contentView receive the same references as frameLayoutMenu and frameLayoutRoot,
   * so a change made through either name affects a single view.
   */
  private FragmentMainBinding(@NonNull BrowseFrameLayout rootView, @NonNull FrameLayout frameLayoutMenu, @NonNull FrameLayout frameLayoutRoot) {
    this.rootView = rootView;
    this.frameLayoutMenu = frameLayoutMenu;
    this.frameLayoutRoot = frameLayoutRoot;
    this.menuView = frameLayoutMenu;
    this.contentView = frameLayoutRoot;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, while parent still supplies layout params; attaching is done afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view; for
    // example, with frameLayoutRoot absent, id is R.id.frameLayoutRoot and the message ends with
    // its name in the form package:id/frameLayoutRoot.
    missingId: {
      id = R.id.frameLayoutMenu;
      FrameLayout frameLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMenu == null) {
        break missingId;
      }

      id = R.id.frameLayoutRoot;
      FrameLayout frameLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRoot == null) {
        break missingId;
      }

      id = R.id.menuFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.menuNavHostFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded, so a root that is not a
      // BrowseFrameLayout fails with ClassCastException rather than a missing-id message.
      return new FragmentMainBinding((BrowseFrameLayout) rootView, frameLayoutMenu, frameLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

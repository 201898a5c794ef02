/*
 * Binds the TV channels screen. bind confirms five ids below the root in a fixed order and keeps
 * three of those views plus the root; inflate always routes through bind, so a returned binding is
 * complete. The first absent id ends the lookup with a NullPointerException that names it.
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
import eu.obvano.tv.views.KeyInterceptFrameLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_tv_channels.xml}, written as view binding generates it.
 */
public final class FragmentTvChannelsBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which returns it typed as KeyInterceptFrameLayout.
   */
  @NonNull
  private final KeyInterceptFrameLayout rootView;

  @NonNull
  public final FrameLayout channelsContainer;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final TextView textViewLoading;

  /** The same as {@link #channelsContainer}: the channels' container, under the name the click listeners use. */
  @NonNull
  public final FrameLayout contentView;

  private FragmentTvChannelsBinding(@NonNull KeyInterceptFrameLayout rootView, @NonNull FrameLayout channelsContainer, @NonNull FrameLayout menuContainer, @NonNull TextView textViewLoading) {
    this.rootView = rootView;
    this.channelsContainer = channelsContainer;
    this.menuContainer = menuContainer;
    this.textViewLoading = textViewLoading;
    // This is an alias, not a separate lookup. Because both fields are final and set from one
    // argument, contentView and channelsContainer always hold the same FrameLayout.
    this.contentView = channelsContainer;
  }

  @Override
  @NonNull
  public KeyInterceptFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params but returns the
    // layout root for bind. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_tv_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvChannelsBinding bind(@NonNull View rootView) {
    int id;
    // categoriesFragment and gridFragment are only checked for presence; no field keeps them, yet
    // either one being absent aborts binding. When several ids are absent, the order of checks
    // decides which one the error names.
    missingId: {
      id = R.id.categoriesFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.channelsContainer;
      FrameLayout channelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelsContainer == null) {
        break missingId;
      }

      id = R.id.gridFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.textViewLoading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a KeyInterceptFrameLayout.
      return new FragmentTvChannelsBinding((KeyInterceptFrameLayout) rootView, channelsContainer, menuContainer, textViewLoading);
    }
    // getResourceName turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

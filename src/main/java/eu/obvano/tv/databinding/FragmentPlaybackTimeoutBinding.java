/*
 * Binds fragment_playback_timeout: two DetailsActionButtons and a countdown text under a
 * LinearLayout root. inflate builds the tree and passes the root to bind, which looks up the three
 * views in order and hands them to the public constructor. The constructor takes no root and
 * derives it from the parent of buttonBackToMenu, so getRoot returns that parent. A missing view
 * ends binding with a NullPointerException naming the first absent id.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import eu.obvano.tv.views.DetailsActionButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_playback_timeout.xml}, written as view binding generates it.
 *
 * The constructor takes the views in the order of the caller (PlaybackTimeoutBindingFactory),
 * which passes no root; the root is the buttons' parent.
 */
public final class FragmentPlaybackTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailsActionButton buttonBackToMenu;

  @NonNull
  public final DetailsActionButton buttonContinue;

  @NonNull
  public final TextView textViewCountDown;

  /**
   * If buttonBackToMenu has no parent, getParent returns null and getRoot returns null; a parent
   * that is not a LinearLayout throws ClassCastException here.
   */
  public FragmentPlaybackTimeoutBinding(@NonNull DetailsActionButton buttonBackToMenu, @NonNull DetailsActionButton buttonContinue, @NonNull TextView textViewCountDown) {
    // The caller passes no root: the layout holds buttonBackToMenu directly under its root.
    this.rootView = (LinearLayout) buttonBackToMenu.getParent();
    this.buttonBackToMenu = buttonBackToMenu;
    this.buttonContinue = buttonContinue;
    this.textViewCountDown = textViewCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_playback_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackTimeoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is buttonBackToMenu, buttonContinue, textViewCountDown; with both buttons
      // missing, the message names buttonBackToMenu.
      id = R.id.buttonBackToMenu;
      DetailsActionButton buttonBackToMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToMenu == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      DetailsActionButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.textViewCountDown;
      TextView textViewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountDown == null) {
        break missingId;
      }

      // rootView is not passed on; the binding's root is whatever the constructor derives, and it
      // equals rootView only when buttonBackToMenu is a direct child of it.
      return new FragmentPlaybackTimeoutBinding(buttonBackToMenu, buttonContinue, textViewCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

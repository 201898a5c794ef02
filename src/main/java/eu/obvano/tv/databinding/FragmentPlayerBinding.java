/*
 * Binds fragment_player: a KeyInterceptFrameLayout root with a playbackFragmentContainer, a
 * playerNavHostFragment and a textViewRcuNumber. inflate builds the tree and passes the root to
 * bind, which checks the three ids in that order, keeps only the text view, and builds the
 * binding. The public constructor also lets callers build a binding from views they already hold.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding of {@code res/layout/fragment_player.xml}, written as view binding generates it.
 *
 * The constructor takes the views in the order of the caller (app.screens.ViewBindingFactory);
 * PlayerFragment reads the root as the field rootView.
 */
public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * This root field is public, unlike the private root in most bindings here, so the field and
   * getRoot return the same object.
   */
  @NonNull
  public final KeyInterceptFrameLayout rootView;

  @NonNull
  public final TextView textViewRcuNumber;

  public FragmentPlayerBinding(@NonNull KeyInterceptFrameLayout rootView, @NonNull TextView textViewRcuNumber) {
    this.rootView = rootView;
    this.textViewRcuNumber = textViewRcuNumber;
  }

  @Override
  @NonNull
  public KeyInterceptFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both containers are checked for presence only; a layout without either fails before
      // textViewRcuNumber is looked up, and the message names the container.
      id = R.id.playbackFragmentContainer;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.playerNavHostFragment;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textViewRcuNumber;
      TextView textViewRcuNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewRcuNumber == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root of another type throws
      // ClassCastException.
      return new FragmentPlayerBinding((KeyInterceptFrameLayout) rootView, textViewRcuNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the MAC login layout onto two typed TextView fields, textViewMacAddress and
 * textViewMessage. bind looks both up in order and throws with the first absent id, then hands
 * just the two views to the public constructor. Two getters return the same views under other
 * names.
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
 * View binding of {@code res/layout/fragment_login_mac.xml}, written as view binding generates it.
 *
 * The constructor takes the views in the order of the caller (LoginMacFragment.ViewBindingFactory),
 * which passes no root; the root is the MAC address view's parent.
 */
public final class FragmentLoginMacBinding implements ViewBinding {
  /**
   * getRoot returns this; it matches the root given to bind only while the MAC address view is
   * that root's direct child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewMacAddress;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Public, so callers can build a binding from the two views alone; textViewMacAddress must have
   * a FrameLayout parent or the cast throws ClassCastException.
   */
  public FragmentLoginMacBinding(@NonNull TextView textViewMacAddress, @NonNull TextView textViewMessage) {
    // The caller passes no root: the layout holds textViewMacAddress directly under its root.
    this.rootView = (FrameLayout) textViewMacAddress.getParent();
    this.textViewMacAddress = textViewMacAddress;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_mac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMacBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just tried; with both views absent,
    // textViewMacAddress is named because it is checked first.
    missingId: {
      id = R.id.textViewMacAddress;
      TextView textViewMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewMacAddress == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new FragmentLoginMacBinding(textViewMacAddress, textViewMessage);
    }
    // Reached only through a break; the int id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Alias of {@link #textViewMacAddress}, the name the screen code reads. */
  @NonNull
  public TextView getMacAddressText() {
    return textViewMacAddress;
  }

  /** Alias of {@link #textViewMessage}, the name the screen code reads. */
  @NonNull
  public TextView getNumberText() {
    return textViewMessage;
  }
}

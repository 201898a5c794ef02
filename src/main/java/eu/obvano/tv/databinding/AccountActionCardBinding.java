/*
 * Holds the icon view and label view of the account action card layout, so callers reach them
 * without repeated lookups. It is built in one of two ways. inflate and bind look both views up
 * under the given root. The public constructor takes views the caller already found and derives
 * the root from the icon's parent.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/card_account_action.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class AccountActionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewLabel;

  private AccountActionCardBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewLabel = textViewLabel;
  }

  /**
   * The form the cards use: they look the views up themselves; the root is the layout's top view,
   * the parent of imageViewIcon.
   */
  public AccountActionCardBinding(@NonNull ImageView imageViewIcon, @NonNull TextView textViewLabel) {
    // The icon must sit directly in the layout's top LinearLayout; if its parent is of another
    // type, this cast throws ClassCastException.
    this((LinearLayout) imageViewIcon.getParent(), imageViewIcon, textViewLabel);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the layout
    // root. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_account_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActionCardBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // The labeled block has only one normal exit, the return; every break lands at the throw below
    // with id unchanged.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // Here the root is the view given to bind, cast to LinearLayout, unlike the public
      // constructor, which uses the icon's parent.
      return new AccountActionCardBinding((LinearLayout) rootView, imageViewIcon, textViewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

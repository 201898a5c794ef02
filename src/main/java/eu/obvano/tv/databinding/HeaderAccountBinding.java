/*
 * Binds the account header: a LinearLayout root holding a profile image and an EmojiTextView for
 * the name. bind finds the two children in order and fails on the first absent id. inflate always
 * goes through bind, while the public constructor lets callers pair views themselves without any
 * lookup.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/header_account.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class HeaderAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewProfileImage;

  @NonNull
  public final EmojiTextView textViewName;

  /**
   * Stores its arguments as given; nothing here verifies that they are non-null or come from one
   * tree.
   */
  public HeaderAccountBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imageViewProfileImage,
      @NonNull EmojiTextView textViewName) {
    this.rootView = rootView;
    this.imageViewProfileImage = imageViewProfileImage;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params and returns the
    // LinearLayout root. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.header_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAccountBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    missingId: {
      id = R.id.imageViewProfileImage;
      ImageView imageViewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileImage == null) {
        break missingId;
      }

      id = R.id.textViewName;
      EmojiTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root other than LinearLayout throws ClassCastException.
      return new HeaderAccountBinding((LinearLayout) rootView, imageViewProfileImage, textViewName);
    }
    // Example: with the image present but textViewName absent, id still holds textViewName, so the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

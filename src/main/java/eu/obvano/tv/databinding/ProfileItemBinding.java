/*
 * Binds the profile card's views: a content container, a pin-lock image, the profile image and an
 * EmojiTextView for the name, under a LinearLayout root. inflate creates the layout and passes its
 * root to bind, which finds the four children in order and throws on the first missing id. Callers
 * that already hold the views use the public constructor, which takes the root from
 * contentContainer's parent. The profile image is exposed under two field names that refer to one
 * view.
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
 * View binding of layout/card_profile.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView imageViewPinLock;

  @NonNull
  public final ImageView imageViewProfileImage;

  /** The same view as imageViewProfileImage, under the name the card uses. */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final EmojiTextView textViewProfileName;

  /**
   * Private; instances come only from bind and the public constructor, and every reference is
   * stored unchecked.
   */
  private ProfileItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer,
      @NonNull ImageView imageViewPinLock,
      @NonNull ImageView imageViewProfileImage,
      @NonNull EmojiTextView textViewProfileName) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageViewPinLock = imageViewPinLock;
    this.imageViewProfileImage = imageViewProfileImage;
    // Both fields hold the same view, so setting an image through either one changes what the card
    // shows in both.
    this.profileImage = imageViewProfileImage;
    this.textViewProfileName = textViewProfileName;
  }

  /**
   * The form the cards use: they look the views up themselves; the root is the layout's top view,
   * the parent of contentContainer.
   */
  public ProfileItemBinding(
      @NonNull LinearLayout contentContainer,
      @NonNull ImageView imageViewPinLock,
      @NonNull ImageView imageViewProfileImage,
      @NonNull EmojiTextView textViewProfileName) {
    // contentContainer must already be a direct child of the card's LinearLayout. Its parent is
    // cast here, so any other parent type throws ClassCastException, and a detached container
    // leaves the root null.
    this(
        (LinearLayout) contentContainer.getParent(),
        contentContainer,
        imageViewPinLock,
        imageViewProfileImage,
        textViewProfileName);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind receives the card root and not parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imageViewPinLock;
      ImageView imageViewPinLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPinLock == null) {
        break missingId;
      }

      id = R.id.imageViewProfileImage;
      ImageView imageViewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileImage == null) {
        break missingId;
      }

      id = R.id.textViewProfileName;
      // The lookup is generic, so the type check happens at this assignment; a plain TextView
      // under this id throws ClassCastException rather than returning null.
      EmojiTextView textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      // The card's top view must be a LinearLayout for this cast to succeed.
      return new ProfileItemBinding(
          (LinearLayout) rootView,
          contentContainer,
          imageViewPinLock,
          imageViewProfileImage,
          textViewProfileName);
    }
    // id is the first id that was not found; it is turned into a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the notification card's views: a dismiss area with its label, a content container, three
 * image views and four text lines, under a LinearLayout root. inflate builds the layout and passes
 * its root to bind, which looks up ten ids in a fixed order and throws on the first missing one.
 * The public constructor takes views already found by the caller and derives the root from
 * dismissView's parent. Both paths go through the private constructor, which stores every
 * reference once. Note that the view found under textViewDate ends up in the field textViewTime.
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
 * View binding of layout/card_notification.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class NotificationBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dismissView;

  @NonNull
  public final ImageView imageViewBigPicture;

  @NonNull
  public final ImageView imageViewImage;

  @NonNull
  public final ImageView imageViewSystemIcon;

  @NonNull
  public final LinearLayout notificationContent;

  /** The date and time line (textViewDate). */
  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewDismiss;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The parameter textViewDate is stored in the field textViewTime; the other parameters keep
   * their names.
   */
  private NotificationBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout dismissView,
      @NonNull ImageView imageViewBigPicture,
      @NonNull ImageView imageViewImage,
      @NonNull ImageView imageViewSystemIcon,
      @NonNull LinearLayout notificationContent,
      @NonNull TextView textViewDate,
      @NonNull TextView textViewDismiss,
      @NonNull TextView textViewMessage,
      @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.dismissView = dismissView;
    this.imageViewBigPicture = imageViewBigPicture;
    this.imageViewImage = imageViewImage;
    this.imageViewSystemIcon = imageViewSystemIcon;
    this.notificationContent = notificationContent;
    this.textViewTime = textViewDate;
    this.textViewDismiss = textViewDismiss;
    this.textViewMessage = textViewMessage;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * The form the cards use: they look the views up themselves; the root is the layout's top view,
   * the parent of dismissView.
   */
  public NotificationBinding(
      @NonNull LinearLayout dismissView,
      @NonNull ImageView imageViewBigPicture,
      @NonNull ImageView imageViewImage,
      @NonNull ImageView imageViewSystemIcon,
      @NonNull LinearLayout notificationContent,
      @NonNull TextView textViewDate,
      @NonNull TextView textViewDismiss,
      @NonNull TextView textViewMessage,
      @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    // The root is dismissView's parent, so dismissView must already sit directly in the card's
    // LinearLayout. If its parent is another type, the cast throws ClassCastException; if it has
    // no parent, getRoot returns null.
    this(
        (LinearLayout) dismissView.getParent(),
        dismissView,
        imageViewBigPicture,
        imageViewImage,
        imageViewSystemIcon,
        notificationContent,
        textViewDate,
        textViewDismiss,
        textViewMessage,
        textViewSubtitle,
        textViewTitle);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card root itself, carrying parent's
    // layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.card_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // The ten lookups run in this order and stop at the first failure. For example, if
    // textViewMessage is absent, id equals R.id.textViewMessage, and textViewSubtitle and
    // textViewTitle are never looked up.
    missingId: {
      id = R.id.dismissView;
      LinearLayout dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.imageViewBigPicture;
      ImageView imageViewBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBigPicture == null) {
        break missingId;
      }

      id = R.id.imageViewImage;
      ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      id = R.id.imageViewSystemIcon;
      ImageView imageViewSystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSystemIcon == null) {
        break missingId;
      }

      id = R.id.notificationContent;
      LinearLayout notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      // Found under the date id, and passed on to become the field textViewTime.
      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDismiss;
      TextView textViewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (textViewDismiss == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The card's top view must be a LinearLayout, or this cast throws ClassCastException.
      return new NotificationBinding(
          (LinearLayout) rootView,
          dismissView,
          imageViewBigPicture,
          imageViewImage,
          imageViewSystemIcon,
          notificationContent,
          textViewDate,
          textViewDismiss,
          textViewMessage,
          textViewSubtitle,
          textViewTitle);
    }
    // id names the first missing view; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

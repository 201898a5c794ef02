/*
 * Binds the channel card layout, a LinearLayout root plus thirteen child views, into typed fields.
 * bind searches the root for each id in a fixed order and throws on the first missing one; the
 * public constructor takes views the caller found and derives the root from logoContainer's
 * parent. Both paths meet in the private constructor, which also fills two alias fields, so
 * presenters can use either name for the progress bar and the event title.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.views.ProviderTintedProgressBar;

/**
 * View binding of layout/card_channel.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class ChannelCardBinding implements ViewBinding {
  /**
   * Private here, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the badge wrapped in its own binding, not the raw view.
   */
  @NonNull
  public final BadgeBinding badgeItemLocked;

  @NonNull
  public final ImageView imageViewChannelLogo;

  @NonNull
  public final AppCompatImageView imageViewChannelPinProtected;

  @NonNull
  public final AppCompatImageView imageViewIsInFavorites;

  @NonNull
  public final AppCompatImageView imageViewRadio;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final View logoDimmerView;

  @NonNull
  public final View moveIndicatorView;

  @NonNull
  public final ProviderTintedProgressBar progressBarEventProgress;

  /** The same view as progressBarEventProgress, under the name the presenter uses. */
  @NonNull
  public final ProviderTintedProgressBar progressView;

  @NonNull
  public final TextView textViewChannelName;

  @NonNull
  public final TextView textViewChannelNumber;

  /** Not passed by the card; looked up in the root by the card's constructor form. */
  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewEventName;

  /** The same view as textViewEventName, under the name the presenter uses. */
  @NonNull
  public final TextView textViewProgramTitle;

  /**
   * Every field, aliases included, is set only here: progressView and textViewProgramTitle get the
   * same objects as progressBarEventProgress and textViewEventName, so the two names of each pair
   * can never point at different views.
   */
  private ChannelCardBinding(
      @NonNull LinearLayout rootView,
      @NonNull BadgeBinding badgeItemLocked,
      @NonNull ImageView imageViewChannelLogo,
      @NonNull AppCompatImageView imageViewChannelPinProtected,
      @NonNull AppCompatImageView imageViewIsInFavorites,
      @NonNull AppCompatImageView imageViewRadio,
      @NonNull FrameLayout logoContainer,
      @NonNull View logoDimmerView,
      @NonNull View moveIndicatorView,
      @NonNull ProviderTintedProgressBar progressBarEventProgress,
      @NonNull TextView textViewChannelName,
      @NonNull TextView textViewChannelNumber,
      @NonNull TextView textViewDescription,
      @NonNull TextView textViewEventName) {
    this.rootView = rootView;
    this.badgeItemLocked = badgeItemLocked;
    this.imageViewChannelLogo = imageViewChannelLogo;
    this.imageViewChannelPinProtected = imageViewChannelPinProtected;
    this.imageViewIsInFavorites = imageViewIsInFavorites;
    this.imageViewRadio = imageViewRadio;
    this.logoContainer = logoContainer;
    this.logoDimmerView = logoDimmerView;
    this.moveIndicatorView = moveIndicatorView;
    this.progressBarEventProgress = progressBarEventProgress;
    this.progressView = progressBarEventProgress;
    this.textViewChannelName = textViewChannelName;
    this.textViewChannelNumber = textViewChannelNumber;
    this.textViewDescription = textViewDescription;
    this.textViewEventName = textViewEventName;
    this.textViewProgramTitle = textViewEventName;
  }

  /**
   * The form the cards use: they look the views up themselves; the root is the layout's top view,
   * the parent of logoContainer.
   * textViewDescription is looked up in that root.
   */
  public ChannelCardBinding(
      @NonNull BadgeBinding badgeItemLocked,
      @NonNull ImageView imageViewChannelLogo,
      @NonNull AppCompatImageView imageViewChannelPinProtected,
      @NonNull AppCompatImageView imageViewIsInFavorites,
      @NonNull AppCompatImageView imageViewRadio,
      @NonNull FrameLayout logoContainer,
      @NonNull View logoDimmerView,
      @NonNull View moveIndicatorView,
      @NonNull ProviderTintedProgressBar progressBarEventProgress,
      @NonNull TextView textViewChannelName,
      @NonNull TextView textViewChannelNumber,
      @NonNull TextView textViewEventName) {
    // logoContainer must already sit directly in a LinearLayout, or the cast throws
    // ClassCastException; textViewDescription must be found under that same parent, or
    // requireTextView throws NullPointerException naming the id. getParent is called twice, once
    // for the root and once for that lookup.
    this(
        (LinearLayout) logoContainer.getParent(),
        badgeItemLocked,
        imageViewChannelLogo,
        imageViewChannelPinProtected,
        imageViewIsInFavorites,
        imageViewRadio,
        logoContainer,
        logoDimmerView,
        moveIndicatorView,
        progressBarEventProgress,
        textViewChannelName,
        textViewChannelNumber,
        requireTextView((View) logoContainer.getParent(), R.id.textViewDescription),
        textViewEventName);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params; adding is done next and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelCardBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // Each lookup stores its id before searching and breaks out of the labelled block when the
    // view is absent, so the code after the block reports exactly the id that failed. Example: if
    // textViewChannelName is missing, the nine lookups before it succeed, id holds
    // R.id.textViewChannelName, and the message ends with that id's resource name.
    missingId: {
      id = R.id.badgeItemLocked;
      View badgeItemLocked = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemLocked == null) {
        break missingId;
      }
      // The badge view is cast to ImageView before wrapping, so a badgeItemLocked view of another
      // type throws ClassCastException instead of the missing-id error.
      BadgeBinding binding_badgeItemLocked = new BadgeBinding((ImageView) badgeItemLocked, 0);

      id = R.id.imageViewChannelLogo;
      // findChildViewById is generic, so the assignment casts to the declared type; a view with
      // the right id but the wrong class throws ClassCastException here.
      ImageView imageViewChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannelLogo == null) {
        break missingId;
      }

      id = R.id.imageViewChannelPinProtected;
      AppCompatImageView imageViewChannelPinProtected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannelPinProtected == null) {
        break missingId;
      }

      id = R.id.imageViewIsInFavorites;
      AppCompatImageView imageViewIsInFavorites = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsInFavorites == null) {
        break missingId;
      }

      id = R.id.imageViewRadio;
      AppCompatImageView imageViewRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRadio == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logoDimmerView;
      View logoDimmerView = ViewBindings.findChildViewById(rootView, id);
      if (logoDimmerView == null) {
        break missingId;
      }

      id = R.id.moveIndicatorView;
      View moveIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (moveIndicatorView == null) {
        break missingId;
      }

      id = R.id.progressBarEventProgress;
      ProviderTintedProgressBar progressBarEventProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEventProgress == null) {
        break missingId;
      }

      id = R.id.textViewChannelName;
      TextView textViewChannelName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChannelName == null) {
        break missingId;
      }

      id = R.id.textViewChannelNumber;
      TextView textViewChannelNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewChannelNumber == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewEventName;
      TextView textViewEventName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's top view
      // to be a LinearLayout.
      return new ChannelCardBinding(
          (LinearLayout) rootView,
          binding_badgeItemLocked,
          imageViewChannelLogo,
          imageViewChannelPinProtected,
          imageViewIsInFavorites,
          imageViewRadio,
          logoContainer,
          logoDimmerView,
          moveIndicatorView,
          progressBarEventProgress,
          textViewChannelName,
          textViewChannelNumber,
          textViewDescription,
          textViewEventName);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing id, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  private static TextView requireTextView(@NonNull View rootView, int id) {
    // The same search and message as bind, used for the one view the card's constructor form does
    // not receive from its caller.
    TextView view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

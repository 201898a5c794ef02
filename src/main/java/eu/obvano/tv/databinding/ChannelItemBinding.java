/*
 * Binds the TV channel row layout, a ConstraintLayout root and nine child views, into typed
 * fields. bind resolves the ids in a fixed order and throws on the first one not found; the public
 * constructor takes views the caller found and uses textViewChannelName's parent as root. Both
 * meet in the private constructor, which is the only place where the progress bar and event-name
 * views get the field names that differ from their layout ids.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.views.ProviderTintedProgressBar;

/**
 * View binding of layout/card_tv_channel.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class ChannelItemBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The badge is held as its own binding, not as the raw view.
   */
  @NonNull
  public final BadgeBinding badgeItemLocked;

  @NonNull
  public final ImageView imageViewChannelLogo;

  @NonNull
  public final AppCompatImageView imageViewChannelPinProtected;

  @NonNull
  public final AppCompatImageView imageViewRadio;

  /** The event progress (progressBarEventProgress). */
  @NonNull
  public final ProviderTintedProgressBar progressBar;

  @NonNull
  public final TextView textViewChannelName;

  @NonNull
  public final TextView textViewChannelNumber;

  /** The event name (textViewEventName). */
  @NonNull
  public final TextView textViewCurrentProgram;

  @NonNull
  public final TextView textViewNowPlaying;

  /**
   * Parameters keep the layout id names; the renaming to progressBar and textViewCurrentProgram
   * happens only in these assignments, so bind and the public form share one mapping.
   */
  private ChannelItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull BadgeBinding badgeItemLocked,
      @NonNull ImageView imageViewChannelLogo,
      @NonNull AppCompatImageView imageViewChannelPinProtected,
      @NonNull AppCompatImageView imageViewRadio,
      @NonNull ProviderTintedProgressBar progressBarEventProgress,
      @NonNull TextView textViewChannelName,
      @NonNull TextView textViewChannelNumber,
      @NonNull TextView textViewEventName,
      @NonNull TextView textViewNowPlaying) {
    this.rootView = rootView;
    this.badgeItemLocked = badgeItemLocked;
    this.imageViewChannelLogo = imageViewChannelLogo;
    this.imageViewChannelPinProtected = imageViewChannelPinProtected;
    this.imageViewRadio = imageViewRadio;
    this.progressBar = progressBarEventProgress;
    this.textViewChannelName = textViewChannelName;
    this.textViewChannelNumber = textViewChannelNumber;
    this.textViewCurrentProgram = textViewEventName;
    this.textViewNowPlaying = textViewNowPlaying;
  }

  /**
   * The form the cards use: they look the views up themselves; the root is the layout's top view,
   * the parent of textViewChannelName.
   */
  public ChannelItemBinding(
      @NonNull BadgeBinding badgeItemLocked,
      @NonNull ImageView imageViewChannelLogo,
      @NonNull AppCompatImageView imageViewChannelPinProtected,
      @NonNull AppCompatImageView imageViewRadio,
      @NonNull ProviderTintedProgressBar progressBarEventProgress,
      @NonNull TextView textViewChannelName,
      @NonNull TextView textViewChannelNumber,
      @NonNull TextView textViewEventName,
      @NonNull TextView textViewNowPlaying) {
    // textViewChannelName must be a direct child of a ConstraintLayout; another parent type throws
    // ClassCastException, and a view not yet attached gives a null root, which is stored as is.
    this(
        (ConstraintLayout) textViewChannelName.getParent(),
        badgeItemLocked,
        imageViewChannelLogo,
        imageViewChannelPinProtected,
        imageViewRadio,
        progressBarEventProgress,
        textViewChannelName,
        textViewChannelNumber,
        textViewEventName,
        textViewNowPlaying);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; the view is added next only on request, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.card_tv_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // The id is stored before each search and the block is left on the first null, so the code
    // after it names that id. Example: if textViewNowPlaying is missing, the first eight lookups
    // succeed, id holds R.id.textViewNowPlaying, and only that id is reported.
    missingId: {
      id = R.id.badgeItemLocked;
      View badgeItemLocked = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemLocked == null) {
        break missingId;
      }
      // The badge view must be an ImageView; another type throws ClassCastException, not the
      // missing-id error.
      BadgeBinding binding_badgeItemLocked = new BadgeBinding((ImageView) badgeItemLocked, 0);

      id = R.id.imageViewChannelLogo;
      ImageView imageViewChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannelLogo == null) {
        break missingId;
      }

      id = R.id.imageViewChannelPinProtected;
      AppCompatImageView imageViewChannelPinProtected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannelPinProtected == null) {
        break missingId;
      }

      id = R.id.imageViewRadio;
      AppCompatImageView imageViewRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRadio == null) {
        break missingId;
      }

      id = R.id.progressBarEventProgress;
      // The found view must be a ProviderTintedProgressBar, since the generic lookup casts to the
      // declared type.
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

      id = R.id.textViewEventName;
      TextView textViewEventName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventName == null) {
        break missingId;
      }

      id = R.id.textViewNowPlaying;
      TextView textViewNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (textViewNowPlaying == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the layout's top view must be a
      // ConstraintLayout for this cast.
      return new ChannelItemBinding(
          (ConstraintLayout) rootView,
          binding_badgeItemLocked,
          imageViewChannelLogo,
          imageViewChannelPinProtected,
          imageViewRadio,
          progressBarEventProgress,
          textViewChannelName,
          textViewChannelNumber,
          textViewEventName,
          textViewNowPlaying);
    }
    // Builds the message from the full resource name of the first id that failed, not from its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the full-width home card layout: a ConstraintLayout root holding an action button row, a
 * preview frame with a SurfaceView, an info container, a channel logo, a poster and three text
 * views. bind resolves thirteen ids in a fixed order and throws naming the first one missing.
 * Unlike the channel bindings, the root-taking constructor is public, so callers that found the
 * views themselves pass the root directly. Several fields are named differently from their ids,
 * and cover aliases imageViewPoster.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import eu.obvano.tv.views.MuteButton;
import eu.obvano.tv.views.PlayButton;
import eu.obvano.tv.views.ReminderButton;

/**
 * View binding of layout/card_home_full_width.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class ContentCardBinding implements ViewBinding {
  /**
   * Public here, so callers can reach the root both directly and through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The action button row (actionButtonsContainer). */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MuteButton buttonMute;

  @NonNull
  public final PlayButton buttonPlay;

  @NonNull
  public final ReminderButton buttonReminder;

  @NonNull
  public final AppCompatButton buttonShowInfo;

  /** The preview frame (card_arfl). */
  @NonNull
  public final AspectRatioFrameLayout surfaceContainer;

  @NonNull
  public final SurfaceView cardSurfaceView;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final ImageView imageViewChannelLogo;

  @NonNull
  public final ImageView imageViewPoster;

  /** The same view as imageViewPoster, under the name the preview presenter uses. */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Public, and unlike the channel card forms it does not derive the root, so callers must pass
   * the layout's top view themselves. Parameters follow the layout ids; the renaming to
   * buttonContainer and surfaceContainer and the cover alias happen in the assignments below.
   */
  public ContentCardBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonsContainer,
      @NonNull MuteButton buttonMute,
      @NonNull PlayButton buttonPlay,
      @NonNull ReminderButton buttonReminder,
      @NonNull AppCompatButton buttonShowInfo,
      @NonNull AspectRatioFrameLayout cardArfl,
      @NonNull SurfaceView cardSurfaceView,
      @NonNull LinearLayout containerInfo,
      @NonNull ImageView imageViewChannelLogo,
      @NonNull ImageView imageViewPoster,
      @NonNull TextView textViewDate,
      @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContainer = actionButtonsContainer;
    this.buttonMute = buttonMute;
    this.buttonPlay = buttonPlay;
    this.buttonReminder = buttonReminder;
    this.buttonShowInfo = buttonShowInfo;
    this.surfaceContainer = cardArfl;
    this.cardSurfaceView = cardSurfaceView;
    this.containerInfo = containerInfo;
    this.imageViewChannelLogo = imageViewChannelLogo;
    this.imageViewPoster = imageViewPoster;
    // cover and imageViewPoster are one object, so an image set through either name shows in both.
    this.cover = imageViewPoster;
    this.textViewDate = textViewDate;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the view is added next only on request, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.card_home_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // Each id is stored before its search and the block is left on the first null, so the code
    // after it names that id. Example: if card_surface_view is missing, the six lookups before it
    // succeed, id holds R.id.card_surface_view, and that is the only id reported.
    missingId: {
      id = R.id.actionButtonsContainer;
      LinearLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.button_mute;
      // The generic lookup casts to the declared type, so the view with id button_mute must be a
      // MuteButton or ClassCastException is thrown here.
      MuteButton buttonMute = ViewBindings.findChildViewById(rootView, id);
      if (buttonMute == null) {
        break missingId;
      }

      id = R.id.button_play;
      PlayButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_reminder;
      ReminderButton buttonReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonReminder == null) {
        break missingId;
      }

      id = R.id.button_show_info;
      AppCompatButton buttonShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowInfo == null) {
        break missingId;
      }

      id = R.id.card_arfl;
      // The view with id card_arfl must be the ExoPlayer AspectRatioFrameLayout; it becomes the
      // surfaceContainer field.
      AspectRatioFrameLayout cardArfl = ViewBindings.findChildViewById(rootView, id);
      if (cardArfl == null) {
        break missingId;
      }

      id = R.id.card_surface_view;
      SurfaceView cardSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cardSurfaceView == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.imageViewChannelLogo;
      ImageView imageViewChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannelLogo == null) {
        break missingId;
      }

      id = R.id.image_view_poster;
      ImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the layout's top view must be a
      // ConstraintLayout for this cast.
      return new ContentCardBinding(
          (ConstraintLayout) rootView,
          actionButtonsContainer,
          buttonMute,
          buttonPlay,
          buttonReminder,
          buttonShowInfo,
          cardArfl,
          cardSurfaceView,
          containerInfo,
          imageViewChannelLogo,
          imageViewPoster,
          textViewDate,
          textViewSubtitle,
          textViewTitle);
    }
    // Uses the full resource name of the first missing id, so the message points at the layout
    // entry, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

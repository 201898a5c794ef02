/*
 * Gives direct references to the eighteen child views of the header_details layout and its
 * ConstraintLayout top view. inflate() builds the tree and passes its top view to bind(), which
 * looks up each child by id in a fixed order and throws on the first one that is missing. Code
 * that already holds every view can instead call the public constructor, which takes the root as
 * an explicit argument. Either way the binding only stores references and never changes them
 * afterwards.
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

import eu.obvano.tv.views.BuyButton;
import eu.obvano.tv.views.MyListButton;
import eu.obvano.tv.views.OpenCategoryButton;
import eu.obvano.tv.views.PlayButton;
import eu.obvano.tv.views.PlayFromBeginningButton;
import eu.obvano.tv.views.RecordButton;
import eu.obvano.tv.views.RememberFocusLinearLayout;

/**
 * View binding of layout/header_details.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class DetailHeaderBinding implements ViewBinding {
  /**
   * Public and final, so callers can read the root directly as well as through getRoot(); both
   * give the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RememberFocusLinearLayout actionButtonsContainer;

  @NonNull
  public final BuyButton buttonBuy;

  @NonNull
  public final MyListButton buttonMyList;

  @NonNull
  public final OpenCategoryButton buttonOpenCategory;

  @NonNull
  public final PlayButton buttonPlay;

  @NonNull
  public final PlayFromBeginningButton buttonPlayFromBeginning;

  @NonNull
  public final RecordButton buttonRecord;

  @NonNull
  public final ImageView imageViewChannelLogo;

  /**
   * Typed as AppCompatImageView, so bind() requires the view with this id to be that class or a
   * subclass; a plain ImageView with this id throws ClassCastException during the lookup.
   */
  @NonNull
  public final AppCompatImageView imageViewImdb;

  @NonNull
  public final ImageView imageViewRating;

  @NonNull
  public final TextView textViewActors;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDirectors;

  @NonNull
  public final TextView textViewGenres;

  @NonNull
  public final TextView textViewImdb;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Public, and it takes the root from the caller rather than deriving it; nothing checks that the
   * child views actually sit inside rootView or that any argument is non-null.
   */
  public DetailHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RememberFocusLinearLayout actionButtonsContainer,
      @NonNull BuyButton buttonBuy,
      @NonNull MyListButton buttonMyList,
      @NonNull OpenCategoryButton buttonOpenCategory,
      @NonNull PlayButton buttonPlay,
      @NonNull PlayFromBeginningButton buttonPlayFromBeginning,
      @NonNull RecordButton buttonRecord,
      @NonNull ImageView imageViewChannelLogo,
      @NonNull AppCompatImageView imageViewImdb,
      @NonNull ImageView imageViewRating,
      @NonNull TextView textViewActors,
      @NonNull TextView textViewDate,
      @NonNull TextView textViewDescription,
      @NonNull TextView textViewDirectors,
      @NonNull TextView textViewGenres,
      @NonNull TextView textViewImdb,
      @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.buttonBuy = buttonBuy;
    this.buttonMyList = buttonMyList;
    this.buttonOpenCategory = buttonOpenCategory;
    this.buttonPlay = buttonPlay;
    this.buttonPlayFromBeginning = buttonPlayFromBeginning;
    this.buttonRecord = buttonRecord;
    this.imageViewChannelLogo = imageViewChannelLogo;
    this.imageViewImdb = imageViewImdb;
    this.imageViewRating = imageViewRating;
    this.textViewActors = textViewActors;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewDirectors = textViewDirectors;
    this.textViewGenres = textViewGenres;
    this.textViewImdb = textViewImdb;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the public rootView field.
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout parameters from a container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attach stays false lets parent supply layout parameters for the root
    // without adding it yet.
    View root = inflater.inflate(R.layout.header_details, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any adding, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // Every null lookup breaks out of the labeled block with id still naming the view just tried,
    // and the return is reached only when all eighteen are found. If buttonPlay and textViewGenres
    // are both absent, only buttonPlay is reported, because it is checked first.
    missingId: {
      id = R.id.actionButtonsContainer;
      RememberFocusLinearLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.buttonBuy;
      BuyButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.buttonMyList;
      MyListButton buttonMyList = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyList == null) {
        break missingId;
      }

      id = R.id.buttonOpenCategory;
      OpenCategoryButton buttonOpenCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenCategory == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      // A view found with this id but of another class throws ClassCastException at this
      // assignment rather than reporting a missing id.
      PlayButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonPlayFromBeginning;
      PlayFromBeginningButton buttonPlayFromBeginning = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayFromBeginning == null) {
        break missingId;
      }

      id = R.id.buttonRecord;
      RecordButton buttonRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecord == null) {
        break missingId;
      }

      id = R.id.imageViewChannelLogo;
      ImageView imageViewChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannelLogo == null) {
        break missingId;
      }

      id = R.id.imageViewImdb;
      AppCompatImageView imageViewImdb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImdb == null) {
        break missingId;
      }

      id = R.id.imageViewRating;
      ImageView imageViewRating = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRating == null) {
        break missingId;
      }

      id = R.id.textViewActors;
      TextView textViewActors = ViewBindings.findChildViewById(rootView, id);
      if (textViewActors == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDirectors;
      TextView textViewDirectors = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirectors == null) {
        break missingId;
      }

      id = R.id.textViewGenres;
      TextView textViewGenres = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenres == null) {
        break missingId;
      }

      id = R.id.textViewImdb;
      TextView textViewImdb = ViewBindings.findChildViewById(rootView, id);
      if (textViewImdb == null) {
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

      // The root passed to bind() must itself be a ConstraintLayout; the lookups search only below
      // it, so this cast is the only check of its type.
      return new DetailHeaderBinding(
          (ConstraintLayout) rootView,
          actionButtonsContainer,
          buttonBuy,
          buttonMyList,
          buttonOpenCategory,
          buttonPlay,
          buttonPlayFromBeginning,
          buttonRecord,
          imageViewChannelLogo,
          imageViewImdb,
          imageViewRating,
          textViewActors,
          textViewDate,
          textViewDescription,
          textViewDirectors,
          textViewGenres,
          textViewImdb,
          textViewSubtitle,
          textViewTitle);
    }
    // The failed id is turned into its full package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the TV event card's views: two image views for playable and recordable, plus text views
 * for the event name, the event time and a now-playing label, under a ConstraintLayout root.
 * inflate creates the layout and hands its root to bind, which finds the five children in order
 * and throws on the first missing id. The public constructor takes all six views, root included,
 * so callers holding them skip the lookup. Two text views are stored under field names that differ
 * from their ids.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/card_tv_event.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class ProgramItemBinding implements ViewBinding {
  /**
   * Public, unlike most bindings here, so callers can read the root directly as well as through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIsPlayable;

  @NonNull
  public final ImageView imageViewIsRecordable;

  /** The event name (textViewEventName). */
  @NonNull
  public final TextView textViewTitle;

  /** The event time (textViewEventTime). */
  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewNowPlaying;

  /**
   * Takes the root explicitly instead of deriving it from a child's parent, so the views may come
   * from any tree the caller chooses. textViewEventName and textViewEventTime are stored as
   * textViewTitle and textViewTime.
   */
  public ProgramItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIsPlayable,
      @NonNull ImageView imageViewIsRecordable,
      @NonNull TextView textViewEventName,
      @NonNull TextView textViewEventTime,
      @NonNull TextView textViewNowPlaying) {
    this.rootView = rootView;
    this.imageViewIsPlayable = imageViewIsPlayable;
    this.imageViewIsRecordable = imageViewIsRecordable;
    this.textViewTitle = textViewEventName;
    this.textViewTime = textViewEventTime;
    this.textViewNowPlaying = textViewNowPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind receives the card root with parent's layout params.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_tv_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramItemBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    missingId: {
      id = R.id.imageViewIsPlayable;
      ImageView imageViewIsPlayable = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsPlayable == null) {
        break missingId;
      }

      id = R.id.imageViewIsRecordable;
      ImageView imageViewIsRecordable = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsRecordable == null) {
        break missingId;
      }

      // Looked up under the event-name id, but exposed as textViewTitle once constructed.
      id = R.id.textViewEventName;
      TextView textViewEventName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventName == null) {
        break missingId;
      }

      id = R.id.textViewEventTime;
      TextView textViewEventTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventTime == null) {
        break missingId;
      }

      id = R.id.textViewNowPlaying;
      TextView textViewNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (textViewNowPlaying == null) {
        break missingId;
      }

      // The card's top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProgramItemBinding(
          (ConstraintLayout) rootView,
          imageViewIsPlayable,
          imageViewIsRecordable,
          textViewEventName,
          textViewEventTime,
          textViewNowPlaying);
    }
    // id is the first missing id; getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

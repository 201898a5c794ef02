/*
 * Binds the TV guide time card: one text view inside a CardView root. inflate creates the layout
 * and passes its root to bind, which finds the text view, or callers that already hold both views
 * call the public constructor directly.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/card_tvguide_time.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class TimeBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView timeView;

  /**
   * The parameter textViewTime is stored as timeView.
   */
  public TimeBinding(@NonNull CardView root, @NonNull TextView textViewTime) {
    this.root = root;
    this.timeView = textViewTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static TimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the card root is what bind receives. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.card_tvguide_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    missingId: {
      // With only one lookup, a failure here always names this id.
      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The card's top view must be a CardView, or this cast throws ClassCastException.
      return new TimeBinding((CardView) rootView, textViewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

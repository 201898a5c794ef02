/*
 * Binds a layout whose root is itself the date TextView, so rootView and textViewDate always hold
 * the same object. bind casts the root and passes it into both constructor slots, and both inflate
 * forms end in bind; setting text through either field changes the one view.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/card_notification_date_divider.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class CardNotificationDateDividerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textViewDate;

  /**
   * The root is the bound view itself, so callers pass it twice.
   */
  public CardNotificationDateDividerBinding(@NonNull TextView rootView, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNotificationDateDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotificationDateDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params; adding happens next, only on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_notification_date_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotificationDateDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is needed because the root is the date view; a root that is not a TextView
    // fails here with ClassCastException before any binding exists.
    TextView textViewDate = (TextView) rootView;
    return new CardNotificationDateDividerBinding((TextView) rootView, textViewDate);
  }
}

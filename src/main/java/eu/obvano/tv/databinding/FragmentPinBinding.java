/*
 * Binds the PIN entry layout: a KeyInterceptFrameLayout root holding ten digit buttons, a clear
 * button, an indicator row and three message texts. inflate builds the tree and hands the root to
 * bind. bind requires every listed id, including four indicator views and a keyboard view that it
 * does not keep, then passes the found views to the public constructor. Callers may also call the
 * constructor directly with views they already hold, and the constructor then finds
 * textViewChannelMessage itself under keyInterceptFrame.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import eu.obvano.tv.views.KeyInterceptFrameLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_pin.xml}, written as view binding generates it.
 *
 * The constructor takes the views in the order of the caller (PinViewBinder); the root is the key-intercept
 * frame. textViewChannelMessage (read by PinEntryFragment) is not among the caller's arguments, so the constructor
 * finds it under the root.
 */
public final class FragmentPinBinding implements ViewBinding {
  @NonNull
  public final KeyInterceptFrameLayout keyInterceptFrame;

  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final ImageButton buttonClear;

  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final TextView textViewChannelMessage;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewPlayerMessage;

  /**
   * Every argument is stored as given, and the argument order is buttons 0 to 9, buttonClear,
   * indicatorsContainer, then the root, textViewMessage and textViewPlayerMessage, which differs
   * from the field order.
   */
  public FragmentPinBinding(@NonNull Button button0, @NonNull Button button1, @NonNull Button button2, @NonNull Button button3, @NonNull Button button4, @NonNull Button button5, @NonNull Button button6, @NonNull Button button7, @NonNull Button button8, @NonNull Button button9, @NonNull ImageButton buttonClear, @NonNull LinearLayout indicatorsContainer, @NonNull KeyInterceptFrameLayout keyInterceptFrame, @NonNull TextView textViewMessage, @NonNull TextView textViewPlayerMessage) {
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonClear = buttonClear;
    this.indicatorsContainer = indicatorsContainer;
    this.keyInterceptFrame = keyInterceptFrame;
    this.textViewMessage = textViewMessage;
    this.textViewPlayerMessage = textViewPlayerMessage;
    // findChildViewById searches below keyInterceptFrame, and its result, null when no such view
    // lies beneath, is stored as is; through bind the view has already been confirmed below the
    // same root.
    this.textViewChannelMessage = ViewBindings.findChildViewById(keyInterceptFrame, R.id.textViewChannelMessage);
  }

  @Override
  @NonNull
  public KeyInterceptFrameLayout getRoot() {
    // The root is the same object as the public keyInterceptFrame field, so getRoot and the field
    // return one view.
    return keyInterceptFrame;
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Buttons 0 to 9 are checked in numeric order, then buttonClear; each step sets id first so
      // a break reports the first absent id, for example button3 when both button3 and button7 are
      // missing.
      id = R.id.button0;
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      // indicatorView1 to indicatorView4 must exist but get no field; only their presence is
      // checked.
      id = R.id.indicatorView1;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.indicatorView2;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.indicatorView3;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.indicatorView4;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.indicatorsContainer;
      LinearLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      // keyboard is likewise checked for presence only.
      id = R.id.keyboard;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // textViewChannelMessage is checked here but not passed on; the constructor looks it up
      // again from the root, and this check lets that second lookup find it for a binding made by
      // bind.
      id = R.id.textViewChannelMessage;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewPlayerMessage;
      TextView textViewPlayerMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayerMessage == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a layout whose root is another type
      // fails with ClassCastException rather than a missing-id message.
      KeyInterceptFrameLayout keyInterceptFrame = (KeyInterceptFrameLayout) rootView;
      return new FragmentPinBinding(button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonClear, indicatorsContainer, keyInterceptFrame, textViewMessage, textViewPlayerMessage);
    }
    // getResourceName gives the full name in the form package:id/entry; id holds an R.id constant
    // on every path into this line, since each step assigns it before its break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

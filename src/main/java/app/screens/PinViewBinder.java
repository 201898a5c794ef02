/*
 * Builds a FragmentPinBinding from a fragment's root view for BasePinFragment's binding property.
 * Each required child is looked up in turn, and i is set to that child's id just before its
 * lookup. When any lookup returns null, the nested checks fall through to the throw, which names
 * the first missing view. The four indicator views and the keyboard layout are only checked for
 * presence. The binding keeps the ten digit buttons, the clear button, indicatorsContainer, the
 * root and the two message views.
 */
package app.screens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.yplay.yplaytv.R;
import eu.obvano.tv.databinding.FragmentPinBinding;
import eu.obvano.tv.views.KeyInterceptFrameLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

/**
 * A Kotlin function of one argument, so FragmentViewBindings can call it with the fragment
 * whenever the binding must be created.
 */
public final class PinViewBinder extends Lambda implements Function1 {

    public PinViewBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Fragment; any other object fails this cast.
        Fragment fragment = (Fragment) o;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws when the fragment has no view yet, so binding must happen after
        // onCreateView has returned.
        View requireView = fragment.requireView();

        // The lookup order decides which view is reported when several are absent. The order is
        // buttons 0 to 9, the clear button, indicators 1 to 4, the container, the keyboard, and
        // then the two message views.
        int i = R.id.button0;
        Button button0 = (Button) ViewBindings.findChildViewById(requireView, R.id.button0);
        if (button0 != null) {
            i = R.id.button1;
            Button button1 = (Button) ViewBindings.findChildViewById(requireView, R.id.button1);
            if (button1 != null) {
                i = R.id.button2;
                Button button2 = (Button) ViewBindings.findChildViewById(requireView, R.id.button2);
                if (button2 != null) {
                    i = R.id.button3;
                    Button button3 = (Button) ViewBindings.findChildViewById(requireView, R.id.button3);
                    if (button3 != null) {
                        i = R.id.button4;
                        Button button4 = (Button) ViewBindings.findChildViewById(requireView, R.id.button4);
                        if (button4 != null) {
                            i = R.id.button5;
                            Button button5 = (Button) ViewBindings.findChildViewById(requireView, R.id.button5);
                            if (button5 != null) {
                                i = R.id.button6;
                                Button button6 = (Button) ViewBindings.findChildViewById(requireView, R.id.button6);
                                if (button6 != null) {
                                    i = R.id.button7;
                                    Button button7 = (Button) ViewBindings.findChildViewById(requireView, R.id.button7);
                                    if (button7 != null) {
                                        i = R.id.button8;
                                        Button button8 = (Button) ViewBindings.findChildViewById(requireView, R.id.button8);
                                        if (button8 != null) {
                                            i = R.id.button9;
                                            Button button9 = (Button) ViewBindings.findChildViewById(requireView, R.id.button9);
                                            if (button9 != null) {
                                                i = R.id.buttonClear;
                                                ImageButton buttonClear = (ImageButton) ViewBindings.findChildViewById(requireView, R.id.buttonClear);
                                                if (buttonClear != null) {
                                                    i = R.id.indicatorView1;
                                                    // Indicator views are not kept; setIndicator reaches
                                                    // them by position through indicatorsContainer.
                                                    if (ViewBindings.findChildViewById(requireView, R.id.indicatorView1) != null) {
                                                        i = R.id.indicatorView2;
                                                        if (ViewBindings.findChildViewById(requireView, R.id.indicatorView2) != null) {
                                                            i = R.id.indicatorView3;
                                                            if (ViewBindings.findChildViewById(requireView, R.id.indicatorView3) != null) {
                                                                i = R.id.indicatorView4;
                                                                if (ViewBindings.findChildViewById(requireView, R.id.indicatorView4) != null) {
                                                                    i = R.id.indicatorsContainer;
                                                                    LinearLayout indicatorsContainer = (LinearLayout) ViewBindings.findChildViewById(requireView, R.id.indicatorsContainer);
                                                                    if (indicatorsContainer != null) {
                                                                        // The root itself serves as the key-intercepting
                                                                        // frame. A layout with a different root type fails
                                                                        // this cast with a ClassCastException rather than
                                                                        // the missing-view error.
                                                                        KeyInterceptFrameLayout keyInterceptFrame = (KeyInterceptFrameLayout) requireView;
                                                                        i = R.id.keyboard;
                                                                        // The keyboard must exist, but no binding field
                                                                        // holds it.
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(requireView, R.id.keyboard) != null) {
                                                                            i = R.id.textViewMessage;
                                                                            TextView textViewMessage = (TextView) ViewBindings.findChildViewById(requireView, R.id.textViewMessage);
                                                                            if (textViewMessage != null) {
                                                                                i = R.id.textViewPlayerMessage;
                                                                                TextView textViewPlayerMessage = (TextView) ViewBindings.findChildViewById(requireView, R.id.textViewPlayerMessage);
                                                                                if (textViewPlayerMessage != null) {
                                                                                    // Reached only when every lookup above has returned
                                                                                    // a view.
                                                                                    return new FragmentPinBinding(button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonClear, indicatorsContainer, keyInterceptFrame, textViewMessage, textViewPlayerMessage);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if buttonClear is absent, i still holds R.id.buttonClear, so the message ends
        // with that id's full resource name from getResourceName.
        String concat = "Missing required view with ID: ";
        throw new NullPointerException(concat.concat(requireView.getResources().getResourceName(i)));
    }
}

/*
 * Runs a four-digit PIN entry screen that subclasses complete by supplying the expected PIN. Digit
 * presses grow pin one character at a time and fill the matching indicator. A match sends the
 * "BasePinFragment.onPinCorrect" fragment result and pops the back stack, while a fourth wrong
 * digit shakes the indicator row and clears the entry 200 ms later. Views come from a
 * FragmentPinBinding that PinViewBinder builds through the lifecycle-bound viewBinding property,
 * so the binding, the animator and the indicators are only usable while the view exists.
 */
package app.screens;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import app.account.Screen;
import br.yplay.yplaytv.R;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import eu.obvano.tv.databinding.FragmentPinBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePinFragment extends BaseAnalyticsFragment {
    /**
     * Property metadata handed to viewBinding.getValue; index 0 describes the viewBinding
     * property.
     */
    public static final KProperty<Object>[] delegates = new KProperty[]{new PropertyReference1Impl(BasePinFragment.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentPinBinding;", 0)};

    /**
     * Created on first use rather than in the constructor, because the animator targets the bound
     * indicatorsContainer. The ten keyframes swing between ±25, ±15 and ±6 pixels and return to 0
     * over 500 ms.
     */
    public final Lazy shakeAnimator;
    public final ClickListener digitClickListener;
    /**
     * Holds the FragmentPinBinding that PinViewBinder produces for the current view lifecycle.
     */
    public final LifecycleViewBindingProperty viewBinding;
    public final Screen.PinScreen screenType;
    /**
     * Digits entered so far, from 0 to 4 characters; indicator i is filled for each i below
     * pin.length().
     */
    public String pin;

    public BasePinFragment() {
        // Shakes the PIN indicators sideways after a wrong PIN
        final class ShakeAnimatorFactory extends Lambda implements Function0 {
            ShakeAnimatorFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ObjectAnimator.ofFloat(getViewBinding().indicatorsContainer, "translationX", new float[]{0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f}).setDuration(500L);
            }
        }
        this.shakeAnimator = LazyKt.lazy(new ShakeAnimatorFactory());
        this.digitClickListener = new ClickListener(this, 0);
        this.viewBinding = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new PinViewBinder());
        this.pin = "";
        this.screenType = Screen.PinScreen.INSTANCE;
    }

    @Override
    public Screen getScreen() {
        return this.screenType;
    }

    public abstract String getExpectedPin();

    /**
     * Default success path, which subclasses may override. Listeners for the result key receive an
     * empty Bundle before this screen is popped off the navigation stack.
     */
    public void onPinCorrect() {
        Bundle EMPTY = Bundle.EMPTY;
        Intrinsics.checkNotNullExpressionValue(EMPTY, "EMPTY");
        FragmentKt.setFragmentResult(this, "BasePinFragment.onPinCorrect", EMPTY);
        NavHostFragment.findNavController(this).popBackStack();
    }

    /**
     * Example with expected "1234": pressing 1, 2, 3, 4 fills indicators 0 to 3, and the fourth
     * append matches, so onPinCorrect runs. With 1, 2, 3, 5 the length reaches 4 without a match,
     * so the shake starts and a clear is posted. The match check runs even when the digit was not
     * appended because pin was already full.
     */
    public final void addDigit(String digit) {
        if (this.pin.length() < 4) {
            this.pin = this.pin + digit;
            setIndicator(this.pin.length() - 1, true);
        }
        if (Intrinsics.areEqual(this.pin, getExpectedPin())) {
            onPinCorrect();
        } else if (this.pin.length() == 4) {
            // Starting only when idle keeps a repeated wrong attempt from restarting the shake
            // mid-swing.
            if (!((ObjectAnimator) this.shakeAnimator.getValue()).isRunning()) {
                ((ObjectAnimator) this.shakeAnimator.getValue()).start();
            }
            // Without a view nothing is posted, so the wrong digits stay entered.
            View v = this.getView();
            if (v != null) {
                Runnable clearRunnable = new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        // Removes one digit at a time, so removeLastDigit unfills each indicator
                        // rather than only the string being reset.
                        while ((BasePinFragment.this.pin.length() > 0 ? 1 : 0) != 0) {
                            BasePinFragment.this.removeLastDigit();
                        }
                    }
                };
                // The 200 ms delay leaves the fourth indicator visibly filled. A digit pressed in
                // that window is not appended, but because pin still holds 4 wrong digits, it
                // posts another clear.
                v.postDelayed(clearRunnable, 200L);
            }
        }
    }

    /**
     * Does nothing when pin is empty.
     */
    public final void removeLastDigit() {
        if ((this.pin.length() > 0 ? 1 : 0) != 0) {
            // The indicator is cleared before the string is shortened, because its index is the
            // current last position. For example, pin "12" clears indicator 1 and leaves "1".
            setIndicator(this.pin.length() - 1, false);
            String str = this.pin;
            String substring = str.substring(0, str.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            this.pin = substring;
        }
    }

    /**
     * index is a child position inside indicatorsContainer, so the layout's child order decides
     * which circle belongs to which digit.
     */
    public final void setIndicator(int index, boolean filled) {
        View v = getViewBinding().indicatorsContainer.getChildAt(index);
        v.setBackgroundResource(filled ? R.drawable.pin_indicator_circle_filled : R.drawable.pin_indicator_circle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setBackgroundResource(R.color.background);
        // All ten digit buttons share the single digitClickListener.
        Button[] buttons = {getViewBinding().button0, getViewBinding().button1, getViewBinding().button2, getViewBinding().button3, getViewBinding().button4, getViewBinding().button5, getViewBinding().button6, getViewBinding().button7, getViewBinding().button8, getViewBinding().button9};
        for (Button button : CollectionsKt.listOf(buttons)) {
            button.setOnClickListener(this.digitClickListener);
        }
        getViewBinding().buttonClear.setOnClickListener(new DispatchingClickListener(this, 0));
        TextView textViewMessage = getViewBinding().textViewMessage;
        Intrinsics.checkNotNullExpressionValue(textViewMessage, "viewBinding.textViewMessage");
        // Hides textViewMessage and shows textViewPlayerMessage; 8 and 0 are View.GONE and
        // View.VISIBLE.
        textViewMessage.setVisibility(8);
        TextView textViewPlayerMessage = getViewBinding().textViewPlayerMessage;
        Intrinsics.checkNotNullExpressionValue(textViewPlayerMessage, "viewBinding.textViewPlayerMessage");
        textViewPlayerMessage.setVisibility(0);
        // Key events reaching the root KeyInterceptFrameLayout are handed to FragmentKeyListener.
        getViewBinding().keyInterceptFrame.setOnKeyInterceptListener(new FragmentKeyListener(this, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus is requested on the root view each time the screen starts.
        View v = this.getView();
        if (v != null) {
            v.requestFocus();
        }
    }

    public final FragmentPinBinding getViewBinding() {
        return (FragmentPinBinding) this.viewBinding.getValue(this, delegates[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root of fragment_pin must be a KeyInterceptFrameLayout, since PinViewBinder casts
        // the root view to that type.
        return inflater.inflate(R.layout.fragment_pin, container, false);
    }
}

/*
 * Asks for a pin before the system settings are opened, comparing the entry against the "pin"
 * navigation argument. A correct pin pops this screen and posts an empty fragment result under the
 * key "SystemSettingsPinFragment.onPinCorrect", so any listener registered for that key learns
 * about the success.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import br.yplay.yplaytv.R;

/**
 * [BasePinFragment] subclass guarding the system settings; a correct pin is reported as a fragment result.
 */
public final class SystemSettingsPinFragment extends BasePinFragment {
    public final Lazy pinArgument;

    @Override
    public final void onPinCorrect() {
        // The back stack is popped before the result is set. Both steps happen in the same call.
        NavHostFragment.findNavController(this).popBackStack();
        Bundle bundle = Bundle.EMPTY;
        Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
        // The bundle carries no data: only the arrival of the result under this key tells the
        // listener the pin matched.
        FragmentKt.setFragmentResult(this, "SystemSettingsPinFragment.onPinCorrect", bundle);
    }

    @Override
    public final String getExpectedPin() {
        final String pinArgument = (String) this.pinArgument.getValue();
        // A missing "pin" argument becomes an empty string, so the expected pin is never null.
        return pinArgument != null ? pinArgument : "";
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first so the view binding exists before its message text is replaced.
        super.onViewCreated(view, savedInstanceState);

        // set message
        this.getViewBinding().textViewMessage
                .setText(R.string.label_enter_pin_to_open_settings);
    }

    public SystemSettingsPinFragment() {
        final PinArgumentProvider provider = new PinArgumentProvider();
        // The arguments are read on the first getExpectedPin call. requireArguments throws
        // IllegalStateException if the fragment has no arguments.
        this.pinArgument = LazyKt.lazy(provider);
    }

    private final class PinArgumentProvider extends Lambda implements Function0 {
        PinArgumentProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The pin is stored in the arguments bundle under the key "pin".
            return SystemSettingsPinFragment.this.requireArguments().getString("pin");

        }
    }
}

/*
 * Handles back presses on LoginFragment. Unless isDefaultLauncher reports true for its context, it
 * navigates to the exit confirmation route with uiStyle=0; otherwise the press has no effect here.
 */
package app.screens;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import app.account.MediaUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ExitConfirmCallback extends Lambda implements Function1 {
    public final LoginFragment fragment;

    @Override
    public final Object invoke(Object o) {
        // The argument is the OnBackPressedCallback this body was registered with.
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
        if (!MediaUtilsKt.isDefaultLauncher(this.fragment.requireContext())) {
            NavHostFragment.findNavController(this.fragment).navigate("exit_confirmation?uiStyle=0", null, null);
        }
        return Unit.INSTANCE;
    }

    public ExitConfirmCallback(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

package app.screens;

import androidx.activity.OnBackPressedCallback;

import app.account.MediaUtilsKt;
import core.Unit;
import functions.Function1;
import internal.Lambda;
import navigation.NavigationController;
import runtime.Intrinsics;

/**
 * Handles back presses on the login screen. It opens the exit confirmation unless this app is the
 * default launcher.
 */
public final class ExitConfirmCallback extends Lambda implements Function1 {
    public final LoginFragment fragment;

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
        // When this app is the default launcher, the back press is swallowed and nothing happens,
        // because leaving would have no screen to return to.
        if (!MediaUtilsKt.isDefaultLauncher(this.fragment.y0())) {
            NavigationController.navigate(androidx.activity.m_2.h(this.fragment), "exit_confirmation?uiStyle=0", null, null, 6, null);
        }
        return Unit.INSTANCE;
    }

    public ExitConfirmCallback(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

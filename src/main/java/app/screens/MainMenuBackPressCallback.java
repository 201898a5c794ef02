/*
 * Handles back presses on the main menu. If the menu is collapsed, it expands it with both flags
 * set to true and moves focus to the menu view. If the menu is already open, it opens the exit
 * confirmation route, but only when the app is not the device's default launcher. When the app is
 * the default launcher, a back press on an open menu does nothing.
 */
package app.screens;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import app.account.MediaUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Back press handling of the main menu: expands a collapsed menu, otherwise asks for exit confirmation.
 */
public final class MainMenuBackPressCallback extends Lambda implements Function1 {
    public final MainFragment mainMenuFragment;

    @Override
    public final Object invoke(final Object receiver) {
        Intrinsics.checkNotNullParameter((OnBackPressedCallback)receiver, "$this$addCallback");

        final MainFragment mainMenuFragment = this.mainMenuFragment;
        // menuOpen false means the menu is collapsed, so the first back press only expands it.
        if (!mainMenuFragment.menuOpen) {
            mainMenuFragment.setMenuExpanded(true, true);
            this.mainMenuFragment.getBinding().menuView
                    .requestFocus();
        } else if (!MediaUtilsKt.isDefaultLauncher(mainMenuFragment.requireContext())) {
            NavHostFragment.findNavController(this.mainMenuFragment).navigate(
                    "exit_confirmation?uiStyle=1", null,null);
        }

        return Unit.INSTANCE;
    }

    public MainMenuBackPressCallback(final MainFragment mainMenuFragment) {
        super(1);
        this.mainMenuFragment = mainMenuFragment;
    }
}

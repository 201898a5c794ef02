/*
 * A Back-press callback for the profile selection screen. It opens the exit confirmation with
 * uiStyle=1 unless the app is the default launcher.
 */
package app.screens;

import androidx.navigation.fragment.NavHostFragment;

import app.account.MediaUtilsKt;
import eu.obvano.tv.fragments.ProfileSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileSelectionBackCallback extends Lambda implements Function1 {
    public final ProfileSelectionFragment fragment;

    public ProfileSelectionBackCallback(ProfileSelectionFragment profileSelectionFragment) {
        super(1);
        this.fragment = profileSelectionFragment;
    }

    @Override
    public final Object invoke(Object callback) {
        // As default launcher, the press is still consumed but triggers no navigation.
        if (!MediaUtilsKt.isDefaultLauncher(this.fragment.requireContext())) {
            NavHostFragment.findNavController(this.fragment).navigate("exit_confirmation?uiStyle=1");
        }
        // Function1 must return a value, so Unit stands in for no result.
        return Unit.INSTANCE;

    }
}

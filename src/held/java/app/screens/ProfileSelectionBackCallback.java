package app.screens;

import app.account.MediaUtilsKt;
import eu.obvano.tv.fragments.ProfileSelectionFragment;

/**
 * Back handler for profile selection: it offers an exit confirmation unless this app is the
 * launcher, where there is nothing to exit to.
 */
public final class ProfileSelectionBackCallback extends ke.i_2 implements je.l_2 {
    public final ProfileSelectionFragment fragment;

    public ProfileSelectionBackCallback(ProfileSelectionFragment profileSelectionFragment) {
        super(1);
        this.fragment = profileSelectionFragment;
    }

    @Override
    public final Object b(Object callback) {
        if (!MediaUtilsKt.isDefaultLauncher(this.fragment.requireContext())) {
            u1.j_2.p(androidx.activity.m_2.h(this.fragment), "exit_confirmation?uiStyle=1", null, null, 6, null);
        }
        return xd.j_2.a;
    }
}

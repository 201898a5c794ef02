package app.screens;

import androidx.fragment.app.FragmentActivity;

import eu.obvano.tv.fragments.VodsFragment;

public final class VodsNavControllerLazy extends ke.i_2 implements je.a_2 {
    public final VodsFragment vodsFragment;

    public VodsNavControllerLazy(VodsFragment vodsFragment) {
        super(0);
        this.vodsFragment = vodsFragment;
    }

    /**
     * Yields null once the fragment has no activity, as when it is detached, so callers must
     * handle a missing controller.
     */
    @Override
    public final Object d() {
        FragmentActivity activity = vodsFragment.w();
        return activity != null ? d.a_2.b(activity) : null;
    }
}

/*
 * Gives the VODs fragment the NavController of the activity's nav_host_fragment_container_view
 * host, resolved again on each invoke; returns null while the fragment has no activity.
 */
package app.screens;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import br.yplay.yplaytv.R;
import eu.obvano.tv.fragments.VodsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VodsNavControllerLazy extends Lambda implements Function0 {
    public final VodsFragment vodsFragment;

    public VodsNavControllerLazy(VodsFragment vodsFragment) {
        super(0);
        this.vodsFragment = vodsFragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = vodsFragment.getActivity();
        return activity != null ? Navigation.findNavController(activity, R.id.nav_host_fragment_container_view) : null;

    }
}

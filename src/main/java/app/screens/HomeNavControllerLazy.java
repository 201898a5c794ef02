/*
 * Gives the home fragment the NavController of the activity's nav_host_fragment_container_view
 * host, resolved again on each invoke, or null while the fragment has no activity.
 */
package app.screens;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import br.yplay.yplaytv.R;

import eu.obvano.tv.fragments.HomeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeNavControllerLazy extends Lambda implements Function0 {
    public final HomeFragment homeFragment;

    public HomeNavControllerLazy(HomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = homeFragment.getActivity();
        return activity != null ? Navigation.findNavController(activity, R.id.nav_host_fragment_container_view) : null;
    }
}

package app.screens;

import androidx.fragment.app.FragmentActivity;

import eu.obvano.tv.fragments.HomeFragment;

public final class HomeNavControllerLazy extends ke.i_2 implements je.a_2 {
    public final HomeFragment homeFragment;

    public HomeNavControllerLazy(HomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object d() {
        FragmentActivity activity = homeFragment.w();
        return activity != null ? d.a_2.b(activity) : null;
    }
}

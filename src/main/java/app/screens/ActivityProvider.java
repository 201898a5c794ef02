/*
 * Supplies, on demand, the NavController of the activity hosting a RecordingsFragment, found
 * through the nav host container view. It yields null while the fragment has no activity, such as
 * before attach or after detach.
 */
package app.screens;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import br.yplay.yplaytv.R;
import eu.obvano.tv.fragments.RecordingsFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final RecordingsFragment fragment;

    public ActivityProvider(RecordingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        return activity != null ? Navigation.findNavController(activity, R.id.nav_host_fragment_container_view) : null;
    }
}

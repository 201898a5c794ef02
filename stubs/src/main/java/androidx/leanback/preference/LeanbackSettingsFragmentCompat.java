// Stand-in for the unserved library androidx.leanback:leanback-preference
// (androidx.leanback.preference.LeanbackSettingsFragmentCompat): only what the app uses. A host
// fragment that shows one preference fragment at a time in a container built in code; the
// subclass supplies the first screen and the navigation callbacks of PreferenceFragmentCompat.
package androidx.leanback.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public abstract class LeanbackSettingsFragmentCompat extends Fragment implements
        PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
        PreferenceFragmentCompat.OnPreferenceStartScreenCallback,
        PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback {
    private static final String KEY_CONTAINER_ID = "androidx.leanback.preference.container_id";

    /** Id of the container; kept across re-creation so restored child fragments find it again. */
    private int containerId = View.generateViewId();

    /** While the child back stack holds earlier screens, back returns to the previous one. */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            getChildFragmentManager().popBackStack();
        }
    };

    private final FragmentManager.OnBackStackChangedListener backStackListener =
            () -> backCallback.setEnabled(getChildFragmentManager().getBackStackEntryCount() > 0);

    public LeanbackSettingsFragmentCompat() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID, containerId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    /** Called once, when the host is first shown, to start the first preference screen. */
    public abstract void onPreferenceStartInitialScreen();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The library inflates its own layout, with a preference container and a separate dialog
        // container; this stub's view is a bare FrameLayout that holds only the screens.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(containerId);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        backCallback.setEnabled(getChildFragmentManager().getBackStackEntryCount() > 0);
        if (savedInstanceState == null) {
            onPreferenceStartInitialScreen();
        }
    }

    @Override
    public void onDestroyView() {
        getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    /**
     * A list preference's choice is shown as the next screen of the container (a list of its entries), not as a
     * dialog; other dialog preferences are left to the preference fragment.
     */
    @Override
    public boolean onPreferenceDisplayDialog(PreferenceFragmentCompat caller, Preference pref) {
        // Only a ListPreference is taken over here; the library also shows a
        // MultiSelectListPreference's choices in the container, while this stub returns false for
        // it and leaves it to the preference fragment.
        if (!(pref instanceof ListPreference)) {
            return false;
        }
        Fragment choice = LeanbackListPreferenceDialogFragmentCompat.newInstanceSingle(pref.getKey());
        choice.setTargetFragment(caller, 0);
        startPreferenceFragment(choice);
        return true;
    }

    /**
     * Shows fragment in the container. The first fragment replaces nothing; every later one is put
     * on the child back stack, so back returns to the screen it replaced.
     */
    public void startPreferenceFragment(Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        boolean hasScreen = manager.findFragmentById(containerId) != null;
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().replace(containerId, fragment);
        if (hasScreen) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}

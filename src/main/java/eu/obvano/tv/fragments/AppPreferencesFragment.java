/*
 * Routes navigation inside the app preferences, all built from R.xml.app_preferences. The first
 * screen, and any sub-screen without its own class, opens a SettingsPreferenceFragment rooted at
 * the screen's key. Two keys get dedicated fragment classes with the same arguments.
 * Fragment-start requests from preferences are left unhandled.
 */
package eu.obvano.tv.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import app.account.Screen;

import br.yplay.yplaytv.R;

import kotlin.jvm.internal.Intrinsics;

import app.screens.AnalyticsFragment;
import app.screens.SettingsFragment;
import app.screens.SettingsPreferenceFragment;
import app.screens.TvFragmentWithViewModel;

public final class AppPreferencesFragment extends AnalyticsFragment {
    public final Screen.AppPreferencesScreen appPreferencesScreen = Screen.AppPreferencesScreen.INSTANCE;

    @Override
    public final void onPreferenceStartInitialScreen() {
        // A null root starts at the top of R.xml.app_preferences.
        startPreferenceFragment(createRootFragment(null));
    }

    @Override
    public final boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // Returning false leaves preferences that name a fragment unhandled here; only screen
        // navigation is routed.
        return false;
    }

    @Override
    public final Screen getScreen() {
        return this.appPreferencesScreen;
    }

    @Override
    public final boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen preferenceScreen) {
        String key = null;
        if (preferenceScreen != null) {
            key = preferenceScreen.getKey();
        }
        Fragment fragment;
        // areEqual is null-safe, so a null screen or key falls through to the root-fragment branch
        // with a null root.
        if (Intrinsics.areEqual(key, "prefs_connection_diagnostics")) {
            String root = preferenceScreen.getKey();
            fragment = new SettingsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pref_res_id", R.xml.app_preferences);
            bundle.putString("root", root);
            fragment.setArguments(bundle);
        } else if (Intrinsics.areEqual(key, "prefs_supported_decoders")) {
            String root = preferenceScreen.getKey();
            fragment = new TvFragmentWithViewModel();
            Bundle bundle = new Bundle();
            bundle.putInt("pref_res_id", R.xml.app_preferences);
            bundle.putString("root", root);
            fragment.setArguments(bundle);
        } else {
            // For any other key k, the new fragment gets pref_res_id = R.xml.app_preferences and
            // root = k; a null screen gives root null, the same as the first screen.
            fragment = createRootFragment(preferenceScreen != null ? preferenceScreen.getKey() : null);
        }
        startPreferenceFragment(fragment);
        // Always returns true, telling the caller the screen change was handled here.
        return true;
    }

    public final SettingsPreferenceFragment createRootFragment(String str) {
        SettingsPreferenceFragment settingsPreferenceFragment = new SettingsPreferenceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pref_res_id", R.xml.app_preferences);
        bundle.putString("root", str);
        settingsPreferenceFragment.setArguments(bundle);
        return settingsPreferenceFragment;
    }
}

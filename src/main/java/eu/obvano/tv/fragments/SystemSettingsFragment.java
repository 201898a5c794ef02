/*
 * Routes every preference screen of the system settings, from R.xml.system_settings, to a new
 * SettingsPreferencesFragment rooted at the screen's key, with a null root for the first screen,
 * and leaves fragment-start requests unhandled.
 */
package eu.obvano.tv.fragments;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import app.account.Screen;

import br.yplay.yplaytv.R;

import app.screens.AnalyticsFragment;
import app.screens.SettingsPreferenceFragment;
import app.screens.SettingsPreferencesFragment;

public final class SystemSettingsFragment extends AnalyticsFragment {
    public final Screen.SystemSettingsScreen systemSettingsScreen = Screen.SystemSettingsScreen.INSTANCE;

    @Override
    public final void onPreferenceStartInitialScreen() {
        startPreferenceFragment(createRootFragment(null));
    }

    @Override
    public final boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        return false;
    }

    @Override
    public final Screen getScreen() {
        return this.systemSettingsScreen;
    }

    @Override
    public final boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen preferenceScreen) {
        String key;
        if (preferenceScreen != null) {
            key = preferenceScreen.getKey();
        } else {
            key = null;
        }
        // A null screen gives a null root, the same top-level view as the first screen; any key k
        // gives root = k.
        startPreferenceFragment(createRootFragment(key));
        // Returning true marks the screen change as handled.
        return true;
    }

    public final SettingsPreferenceFragment createRootFragment(String str) {
        // Built as SettingsPreferencesFragment and returned as its supertype
        // SettingsPreferenceFragment.
        SettingsPreferencesFragment settingsPreferencesFragment = new SettingsPreferencesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pref_res_id", R.xml.system_settings);
        bundle.putString("root", str);
        settingsPreferencesFragment.setArguments(bundle);
        return settingsPreferencesFragment;
    }
}

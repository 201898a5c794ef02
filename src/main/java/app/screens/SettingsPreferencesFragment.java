/*
 * Fills preference summaries according to the key of the screen being shown. The about screen gets
 * the build fingerprint and the incremental version. The ethernet screen gets the list of ethernet
 * IP addresses from a NetworkMonitor, which is resolved lazily from Koin. A click on the reboot
 * preference reboots the device if the REBOOT permission is granted, and the click is reported as
 * handled either way.
 */
package app.screens;

import android.content.ComponentCallbacks;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import app.account.NetworkMonitor;

import br.yplay.yplaytv.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import timber.log.Timber;

import java.util.List;

/**
 * Settings screens showing device information and offering a device reboot.
 */
public final class SettingsPreferencesFragment extends SettingsPreferenceFragment {

    /**
     * Because this is lazy, Koin resolves NetworkMonitor only the first time the ethernet screen
     * reads it. Other screens never trigger the lookup.
     */
    public final Lazy ethernetManager = LazyKt.lazy(new EthernetManagerProvider(this));

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // load data for the current screen if needed.
        final String screenKey = getPreferenceScreen().getKey();
        // Screens with any other key get no data loaded here.
        if (Intrinsics.areEqual(screenKey, "pref_screen_about_app")) {
            Preference frameworkPreference = findPreference("prefs_app_fingerprint");
            // findPreference returns null when this screen's XML does not contain the key, so each
            // summary is set only if its preference exists.
            if (frameworkPreference != null) {
                frameworkPreference.setSummary(Build.FINGERPRINT);
            }
            frameworkPreference = findPreference("prefs_app_version_incremental");
            if (frameworkPreference != null) {
                frameworkPreference.setSummary(Build.VERSION.INCREMENTAL);
            }
        } else if (Intrinsics.areEqual(screenKey, "pref_screen_ethernet_settings")) {
            Preference ethernetSummary = findPreference("prefs_ethernet_summary");
            if (ethernetSummary != null) {
                final List<String> addresses = ((NetworkMonitor) ethernetManager.getValue()).ethernetIpAddresses;
                ethernetSummary.setSummary(addresses.isEmpty()
                        ? getString(R.string.label_none)
                        : CollectionsKt.joinToString(addresses, "\n", "", "", -1, "...", null));
            }
        }
    }

    @Override
    public final boolean onPreferenceTreeClick(final Preference preference) {
        boolean retval;
        if (Intrinsics.areEqual(preference != null ? preference.getKey() : null,"prefs_reboot")) {
            // reboot device
            if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.REBOOT") != 0) {
                Timber.Forest.w("No permission to reboot", new Object[0]);
            } else {
                final PowerManager powerManager = ContextCompat.getSystemService(this.requireContext(), PowerManager.class);
                if (powerManager != null) {
                    powerManager.reboot(null);
                }
            }

            // Returns true whether or not the reboot ran, so the click never reaches the
            // superclass.
            retval = true;
        } else {
            retval = super.onPreferenceTreeClick(preference);
        }
        return retval;
    }

    /**
     * Resolves NetworkMonitor from the Koin scope of the given component. The enclosing Lazy calls
     * it at most once.
     */
    public static final class EthernetManagerProvider extends Lambda implements Function0 {
        public final ComponentCallbacks $this_inject;

        @Override
        public final Object invoke() {
            final Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.$this_inject);
            return scope.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null);

        }

        public EthernetManagerProvider(final ComponentCallbacks callbacks) {
            super(0);
            this.$this_inject = callbacks;
        }
    }
}

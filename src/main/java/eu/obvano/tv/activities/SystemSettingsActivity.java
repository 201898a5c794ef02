/*
 * Shows the system settings layout and, besides the usual key handling, hands each key code to a
 * KeySequenceMatcher set up with the string "5701" and an intent for the platform Settings screen.
 */
package eu.obvano.tv.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.detail.KeySequenceMatcher;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SystemSettingsActivity extends FragmentActivity {

    /**
     * Lazy, so the matcher, which captures this activity, is made on the first onKeyDown and then
     * reused for later keys.
     */
    public final Lazy settingsHelper;

    public SystemSettingsActivity() {
        final class SettingsHelperInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                SystemSettingsActivity activity = SystemSettingsActivity.this;
                return new KeySequenceMatcher(activity, "5701", new Intent("android.settings.SETTINGS"));
            }

            public SettingsHelperInitializer() {
                super(0);
            }
        }
        settingsHelper = LazyKt.lazy(new SettingsHelperInitializer());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(br.yplay.yplaytv.R.layout.activity_system_settings);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Using | instead of || means super.onKeyDown still runs when handleKey returns true, and
        // either true result marks the key as handled.
        return ((KeySequenceMatcher) settingsHelper.getValue()).handleKey(keyCode) | super.onKeyDown(keyCode, keyEvent);
    }
}

/*
 * Shows the app preferences layout and passes every key press to a KeySequenceMatcher built from
 * the string "5701" and a platform Settings intent, alongside the normal key handling.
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

public final class AppPreferencesActivity extends FragmentActivity {

    /**
     * Created on the first key press rather than at construction, so the matcher, which captures
     * this activity, is built only once a key reaches it.
     */
    public final Lazy settingsHelper;

    public AppPreferencesActivity() {
        final class SettingsHelperInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                AppPreferencesActivity activity = AppPreferencesActivity.this;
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
        setContentView(br.yplay.yplaytv.R.layout.activity_app_preferences);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The non-short-circuit | runs both handleKey and the framework onKeyDown for each key;
        // the key counts as handled if either returns true.
        return ((KeySequenceMatcher) settingsHelper.getValue()).handleKey(keyCode) | super.onKeyDown(keyCode, keyEvent);
    }
}

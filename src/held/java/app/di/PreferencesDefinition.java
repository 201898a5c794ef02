/*
 * Assembles a PreferencesStore from three sources. The first is the unqualified SharedPreferences
 * binding, fetched at once. The second is a LegacySecurePreferencesProvider built over the same
 * scope. The third is a LegacyPrefsSupplier that looks up the preferences named
 * LegacySecurePreferences only when asked.
 */
package app.di;

import android.content.SharedPreferences;

import app.account.PreferencesStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PreferencesDefinition extends Lambda<PreferencesStore> implements Function2<Scope, ParametersHolder, PreferencesStore> {
    public static final PreferencesDefinition instance = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    @Override
    public final PreferencesStore invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // No qualifier is passed, so this is the plain SharedPreferences binding and not the
        // legacy one.
        SharedPreferences sharedPreferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        // The supplier keeps the scope and runs its qualified lookup only when get() is called.
        LegacyPrefsSupplier legacyPrefsSupplier = new LegacyPrefsSupplier($this$single);
        return new PreferencesStore(sharedPreferences, new LegacySecurePreferencesProvider($this$single, 1), legacyPrefsSupplier);
    }
}

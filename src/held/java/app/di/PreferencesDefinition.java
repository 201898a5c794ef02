package app.di;

import android.content.SharedPreferences;

import app.account.PreferencesStore;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class PreferencesDefinition extends Lambda implements Function2<Scope, ParametersHolder, PreferencesStore> {
    public static final PreferencesDefinition instance = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    @Override
    public final PreferencesStore invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        SharedPreferences sharedPreferences = (SharedPreferences) $this$single.b(Reflection.a(SharedPreferences.class), null, null);
        LegacyPrefsSupplier legacyPrefsSupplier = new LegacyPrefsSupplier($this$single);
        return new PreferencesStore(sharedPreferences, new LegacySecurePreferencesProvider($this$single, 1), legacyPrefsSupplier);
    }
}

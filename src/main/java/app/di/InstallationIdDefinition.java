/*
 * Builds an InstallationIdProvider from the default SharedPreferences, resolved now, plus two
 * migration sources that are handed the Koin scope rather than a resolved store.
 */
package app.di;

import android.content.SharedPreferences;
import app.account.InstallationIdProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The AuthTokens single: the installation id kept in the default preferences, migrated on first use
 * from the secure store (mode 1 of LegacySecurePreferencesProvider) or the legacy secure store.
 */
public final class InstallationIdDefinition extends Lambda<InstallationIdProvider> implements Function2<Scope, ParametersHolder, InstallationIdProvider> {
    public static final InstallationIdDefinition instance = new InstallationIdDefinition();

    public InstallationIdDefinition() {
        super(2);
    }

    @Override
    public final InstallationIdProvider invoke(Scope $this$single, ParametersHolder it) {
        // Either null argument throws NullPointerException naming it; the parameter holder is not
        // used past this check.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolved by type with no qualifier, so this is whatever SharedPreferences the app binds
        // unqualified.
        SharedPreferences sharedPreferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        // The two legacy sources receive the scope itself, not a store, so any lookup of the old
        // stores happens inside them and not in this definition.
        return new InstallationIdProvider(sharedPreferences, new LegacySecurePreferencesProvider($this$single, 1), new LegacyPrefsSupplier($this$single));
    }
}

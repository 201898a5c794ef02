/*
 * A Koin definition that never produces a SharedPreferences: invoke ignores its scope and
 * parameters and throws on every call.
 */
package app.di;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The "LegacySecurePreferences" single: the encrypted store of older app versions, read only to
 * migrate the token and the installation id out of it. The encrypted-preferences library that wrote
 * it is not part of this build, so resolving it fails; both readers (SharedPrefsCredentialsStore
 * and InstallationIdProvider) catch the failure and skip that migration source.
 */
public final class LegacySecurePreferencesDefinition extends Lambda<SharedPreferences> implements Function2<Scope, ParametersHolder, SharedPreferences> {
    public static final LegacySecurePreferencesDefinition instance = new LegacySecurePreferencesDefinition();

    public LegacySecurePreferencesDefinition() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(Scope $this$single, ParametersHolder it) {
        // With no instance produced, the Koin single holding this has nothing to keep, so each
        // later lookup runs invoke again and throws again.
        throw new UnsupportedOperationException("The legacy secure preferences store is not available in this build");
    }
}

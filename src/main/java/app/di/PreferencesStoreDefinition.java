/*
 * Creates a SharedPrefsCredentialsStore from the SharedPreferences resolved from the Koin scope
 * without a qualifier, plus two providers that each receive the scope itself.
 */
package app.di;

import android.content.SharedPreferences;
import app.account.SharedPrefsCredentialsStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class PreferencesStoreDefinition extends Lambda implements Function2 {
    public static final PreferencesStoreDefinition INSTANCE = new PreferencesStoreDefinition();

    public PreferencesStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // Both providers are created on each invocation and receive the scope rather than resolved
        // objects, so this line performs none of their lookups.
        return new SharedPrefsCredentialsStore((SharedPreferences) single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), new SecurePreferencesProvider(single), new LegacySecurePreferencesProvider(single, 0));
    }
}

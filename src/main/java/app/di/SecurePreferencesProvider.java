/*
 * Supplies the SharedPreferences bound under "SecurePreferences", looking it up in the held Koin
 * scope on each get call.
 */
package app.di;

import android.content.SharedPreferences;

import java.util.function.Supplier;

import org.koin.core.qualifier.QualifierKt;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Reflection;

public final class SecurePreferencesProvider implements Supplier {
    public final Scope scope;

    @Override // j$.util.function.Supplier
    public final Object get() {
        Scope scope = this.scope;
        // named builds a StringQualifier with the same name as the non-zero mode of
        // LegacySecurePreferencesProvider, so both resolve the same binding.
        StringQualifier qualifier = QualifierKt.named("SecurePreferences");
        return (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, null);
    }

    public SecurePreferencesProvider(Scope scope) {
        this.scope = scope;
    }
}

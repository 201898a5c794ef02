/*
 * Supplies one of two named SharedPreferences bindings from a Koin scope, with the choice made by
 * a mode fixed at construction.
 */
package app.di;

import android.content.SharedPreferences;

import java.util.function.Supplier;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Reflection;

public final class LegacySecurePreferencesProvider implements Supplier {
    /**
     * Mode 0 selects the "LegacySecurePreferences" binding. Every other value selects
     * "SecurePreferences".
     */
    public final int mode;
    public final Scope scope;

    // Mode 0 returns the legacy preferences, any other mode the current ones.
    @Override // j$.util.function.Supplier
    public final Object get() {
        switch (mode) {
            case 0: {
                Scope scope = this.scope;
                // Both branches resolve SharedPreferences by string qualifier. If no binding is
                // registered under the chosen name, scope.get throws.
                StringQualifier qualifier = new StringQualifier("LegacySecurePreferences");
                return (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, null);
            }
            default: {
                Scope scope = this.scope;
                StringQualifier qualifier = new StringQualifier("SecurePreferences");
                return (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, null);
            }
        }
    }

    /**
     * The scope is held and queried again on every get call.
     */
    public LegacySecurePreferencesProvider(Scope scope, int mode) {
        this.mode = mode;
        this.scope = scope;
    }
}

/*
 * Supplies SharedPreferences on demand. Each invoke resolves them from the Koin scope of the held
 * component, so wrapping the provider in a Kotlin lazy delegate makes that lookup happen once, on
 * first access.
 */
package app.screens;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class LazyPreferencesProvider extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(component).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    }

    public LazyPreferencesProvider(ComponentCallbacks callbacks) {
        super(0);
        component = callbacks;
    }
}

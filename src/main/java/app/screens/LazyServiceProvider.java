/*
 * Supplies the AccountService on demand. Each invoke resolves it from the Koin scope of the held
 * component with no qualifier or parameters, so a lazy wrapper defers the lookup to first use.
 */
package app.screens;

import android.content.ComponentCallbacks;

import app.account.AccountService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class LazyServiceProvider extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(component).get(Reflection.getOrCreateKotlinClass(AccountService.class), null, null);
    }

    public LazyServiceProvider(ComponentCallbacks callbacks) {
        super(0);
        component = callbacks;
    }
}

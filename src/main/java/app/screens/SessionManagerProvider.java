/*
 * A Function0 that resolves the UserSession from the Koin scope of the given Android component.
 * SessionErrorFragment uses it as a lazy initializer, so the lookup waits until the session is
 * first needed.
 */
package app.screens;

import android.content.ComponentCallbacks;

import app.account.UserSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class SessionManagerProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public SessionManagerProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // The null qualifier and null parameters request the default UserSession binding, and each
        // invoke does a fresh scope lookup.
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(UserSession.class), null, null);

    }
}

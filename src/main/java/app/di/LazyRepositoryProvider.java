/*
 * Zero-argument function that resolves NotificationCleaner from the captured Koin scope only when
 * invoked, a form that a Kotlin lazy initializer accepts.
 */
package app.di;

import app.repository.NotificationCleaner;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LazyRepositoryProvider extends Lambda implements Function0 {
    public final Scope scope;

    public LazyRepositoryProvider(Scope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Each call asks the scope again; whether the same instance comes back depends on how
        // NotificationCleaner is bound.
        return (NotificationCleaner) this.scope.get(Reflection.getOrCreateKotlinClass(NotificationCleaner.class), null, null);
    }
}

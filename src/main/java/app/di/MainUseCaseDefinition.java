/*
 * Creates a NotificationBadgeController from the Android context and two providers built around
 * the current scope. TokenRepositoryLazy defers the SystemNotificationRepository lookup until it
 * is invoked.
 */
package app.di;

import app.detail.NotificationBadgeController;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class MainUseCaseDefinition extends Lambda implements Function2 {
    public static final MainUseCaseDefinition INSTANCE = new MainUseCaseDefinition();

    public MainUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        return new NotificationBadgeController(ModuleExtKt.androidContext(single), new LazyRepositoryProvider(single), new TokenRepositoryLazy(single));
    }
}

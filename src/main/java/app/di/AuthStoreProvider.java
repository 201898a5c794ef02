/*
 * Creates the AppRepository from the Android application context, an ApiServiceProvider2 built
 * around the current scope, and the IO dispatcher.
 */
package app.di;

import app.repository.AppRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlinx.coroutines.Dispatchers;

public final class AuthStoreProvider extends Lambda implements Function2 {
    public static final AuthStoreProvider INSTANCE = new AuthStoreProvider();

    public AuthStoreProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // The scope itself is handed to ApiServiceProvider2 rather than a resolved object, so this
        // definition makes no lookup of its own.
        return new AppRepository(ModuleExtKt.androidContext(single), new ApiServiceProvider2(single), Dispatchers.getIO());
    }
}

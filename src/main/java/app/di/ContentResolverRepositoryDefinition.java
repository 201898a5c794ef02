/*
 * Builds a SystemNotificationRepository from Android system objects rather than other Koin
 * definitions. Its ContentResolver comes from the application context that Koin was started with.
 */
package app.di;

import android.content.ContentResolver;
import app.repository.SystemNotificationRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ContentResolverRepositoryDefinition extends Lambda implements Function2 {
    public static final ContentResolverRepositoryDefinition INSTANCE = new ContentResolverRepositoryDefinition();

    public ContentResolverRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        Object projection = SystemNotificationRepository.PROJECTION;
        // ModuleExtKt.androidContext returns the context registered when Koin was started, so this
        // definition depends on Koin having been started with an Android context.
        ContentResolver contentResolver = ModuleExtKt.androidContext(single).getContentResolver();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // The repository gets the application's ContentResolver and the Dispatchers.IO dispatcher.
        return new SystemNotificationRepository(contentResolver, ioDispatcher);
    }
}

package app.di;

import android.content.ContentResolver;
import app.repository.SystemNotificationRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ContentResolverRepositoryDefinition extends Lambda implements Function2 {
    public static final ContentResolverRepositoryDefinition INSTANCE = new ContentResolverRepositoryDefinition();

    public ContentResolverRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // This projection value is read but never passed to the repository.
        Object projection = SystemNotificationRepository.PROJECTION;
        ContentResolver contentResolver = rf.b_2.b(single).getContentResolver();
        af.b_2 ioDispatcher = ue.n0_2.b;
        // The repository gets the application's ContentResolver and the ue.n0_2.b dispatcher.
        return new SystemNotificationRepository(contentResolver, ioDispatcher);
    }
}

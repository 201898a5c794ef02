/*
 * A NotificationRepository whose fetch loads nothing and instead empties the notification store
 * through ListSyncRepository.clearAll. The two getters hand the store and the IO dispatcher to the
 * parent class.
 */
package app.repository;

import app.account.DataSource;
import app.vod.ListSyncRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationCleaner extends NotificationRepository implements DataSource {
    public final ListSyncRepository notificationDao;
    public final CoroutineDispatcher ioDispatcher;

    public NotificationCleaner(ListSyncRepository listSyncRepository, CoroutineDispatcher ioDispatcher) {
        Intrinsics.checkNotNullParameter(listSyncRepository, "notificationDao");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.notificationDao = listSyncRepository;
        this.ioDispatcher = ioDispatcher;
    }

    @Override
    public final ListSyncRepository getNotificationDao() {
        return notificationDao;
    }

    @Override
    public final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    @Override
    public final Object fetch(Continuation<? super Unit> continuation) {
        // clearAll may suspend. Its suspension marker is passed straight up, so the caller
        // suspends too and resumes when clearing ends; otherwise Unit is returned at once.
        Object clearAll = notificationDao.clearAll(continuation);
        if (clearAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return clearAll;
        }
        return Unit.INSTANCE;
    }
}

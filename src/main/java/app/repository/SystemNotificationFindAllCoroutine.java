/*
 * Reads notifications from the TV notification content provider and maps each row to a
 * Notification. Columns are read by index in PROJECTION order: 0 is sbn_key, 1 title, 2 text, 3
 * dismissible and 4 small_icon. The body never suspends: create builds a fresh instance for each
 * start, and invoke runs it right away.
 */
package app.repository;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import icons.IconConverter;
import app.model.Notification;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.EmptyList;

@DebugMetadata(c = "eu.obvano.data.repositories.SystemNotificationRepository$findAll$2",
        f = "SystemNotificationRepository.kt", l = {}, m = "invokeSuspend")
public final class SystemNotificationFindAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SystemNotificationRepository repository;

    public SystemNotificationFindAllCoroutine(SystemNotificationRepository systemNotificationRepository, Continuation<? super SystemNotificationFindAllCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = systemNotificationRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SystemNotificationFindAllCoroutine(this.repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SystemNotificationFindAllCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        ResultKt.throwOnFailure(obj);
        Cursor query = this.repository.contentResolver.query(Uri.parse("content://com.android.tv.notifications.NotificationContentProvider/notifications"), SystemNotificationRepository.PROJECTION, null,
                null, null);
        // A null cursor, as ContentResolver returns when no provider answers the URI, yields an
        // empty list rather than an error.
        if (query != null) {
            SystemNotificationRepository systemNotificationRepository = this.repository;
            ArrayList arrayList = new ArrayList();
            list = arrayList;
            try {
            while (query.moveToNext()) {
                Objects.requireNonNull(systemNotificationRepository);
                // The icon blob goes through the lazily created IconConverter, which is built on
                // the first row only. dismissible is stored as an int, so 1 gives true and 0 gives
                // false.
                arrayList.add(new Notification(null, null, query.getString(0), null, ((IconConverter) systemNotificationRepository.iconConverter.getValue()).convert(query.getBlob(4)),
                        query.getInt(3) != 0, true, null, null, null, null, query.getString(2), null, null, query.getString(1), null, null, 1, 900399));
            }
            } finally {
                // The cursor is closed even when reading a row or converting an icon throws, so a
                // failed pass does not leave it open.
                query.close();
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}

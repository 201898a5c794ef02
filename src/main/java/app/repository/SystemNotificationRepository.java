/*
 * Holds what the find-all coroutine needs to read system notifications: the content resolver, the
 * IO dispatcher and a lazily built IconConverter.
 */
package app.repository;

import android.content.ContentResolver;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import icons.IconConverter;
import kotlin.jvm.internal.Intrinsics;

public final class SystemNotificationRepository {
    /**
     * The coroutine reads columns by position, so reordering this array changes which value lands
     * in each Notification field.
     */
    public static final String[] PROJECTION = {"sbn_key", "title", "text", "dismissible", "small_icon"};
    public final ContentResolver contentResolver;
    public final CoroutineDispatcher ioDispatcher;
    public final Lazy<IconConverter> iconConverter;

    public SystemNotificationRepository(ContentResolver contentResolver2, CoroutineDispatcher ioDispatcher2) {
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        this.contentResolver = contentResolver2;
        this.ioDispatcher = ioDispatcher2;
        this.iconConverter = LazyKt.lazy(IconConverterFactory.INSTANCE);
    }
}

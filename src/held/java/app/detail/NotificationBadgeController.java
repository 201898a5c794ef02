package app.detail;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import a9.f_2;
import repository.NotificationRepository;
import app.repository.SystemNotificationRepository;

import java.lang.reflect.Modifier;

/**
 * Holds its own lifecycle, kept at STARTED, so a loader can run outside any activity or fragment.
 * The lifecycle moves to DESTROYED only when the object is finalized.
 */
public final class NotificationBadgeController implements LifecycleOwner, ViewModelStoreOwner {
    public final ze.c_2 scope;

    public final LifecycleRegistry lifecycleRegistry;

    public final ViewModelStore viewModelStore;

    public final je.a_2<NotificationRepository> notificationRepository;

    public final je.a_2<SystemNotificationRepository> systemNotificationRepository;

    // Launches a count refresh each time the notification count loader delivers a result.
    public static final class NotificationCountLoaderCallbacks implements m1.a_2.a_3 {
        public final Context context;
        public final NotificationBadgeController controller;

        public NotificationCountLoaderCallbacks(Context context, NotificationBadgeController controller) {
            this.context = context;
            this.controller = controller;
        }

        @Override
        public final void a(n1.c_2 loader) {
            f_2.f(loader, "loader");
        }

        @Override
        public final void b(n1.c_2 loader, Object obj) {
            Cursor cursor = (Cursor) obj;
            f_2.f(loader, "loader");
            // The cursor is not read. Each delivery just starts a coroutine that refreshes the
            // count through the controller.
            q7.n1_2.B(controller.scope, null, 0, new SystemNotificationRefreshCountCoroutine(controller, null), 3);
        }

        public final n1.c_2 onCreateLoader() {
            Context context = this.context;
            // Count endpoint of the Android TV system notification provider; the loader watches
            // it.
            Uri parse = Uri.parse("content://com.android.tv.notifications.NotificationContentProvider/notifications/count");
            f_2.e(parse, "parse(this)");
            return new n1.b_2(context, parse);
        }
    }

    public NotificationBadgeController(Context context, je.a_2<NotificationRepository> notificationRepository, je.a_2<SystemNotificationRepository> systemNotificationRepository) {
        f_2.f(context, "context");
        this.notificationRepository = notificationRepository;
        this.systemNotificationRepository = systemNotificationRepository;
        af.c_2 dispatcher = ue.n0_2.a;
        this.scope = (ze.c_2) cd.m_2.a(ze.l_2.a);
        LifecycleRegistry registry = new LifecycleRegistry(this);
        registry.k(Lifecycle.State.STARTED);
        this.lifecycleRegistry = registry;
        this.viewModelStore = new ViewModelStore();
        // Without this permission no loader is created, and the badge is never refreshed from the
        // provider.
        if (b0.b_2.a(context, "android.permission.ACCESS_NOTIFICATIONS") == 0) {
            m1.a_2 loaderManager = m1.a_2.b(this);
            NotificationCountLoaderCallbacks loaderCallback = new NotificationCountLoaderCallbacks(context, this);
            m1.b_2 loaderManagerImpl = (m1.b_2) loaderManager;
            // Starts loader 0 on the main thread, creating it on first use.
            if (loaderManagerImpl.b.e) {
                throw new IllegalStateException("Called while creating a loader");
            }
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("initLoader must be called on the main thread");
            }
            // Reuses an existing loader 0 and only rebinds this callback to it, so the create path
            // runs once.
            m1.b_2.a_2 existingInfo = loaderManagerImpl.b.d.e(0, null);
            if (existingInfo == null) {
                m1.b_2.a_2 createdInfo;
                try {
                    loaderManagerImpl.b.e = true;
                    n1.c_2 loader = loaderCallback.onCreateLoader();
                    // Rejects loaders held as non-static inner classes, because they would keep
                    // their outer instance alive.
                    if (loader.getClass().isMemberClass() && !Modifier.isStatic(loader.getClass().getModifiers())) {
                        throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: "
                                + loader);
                    }
                    createdInfo = new m1.b_2.a_2<>(loader);
                    loaderManagerImpl.b.d.h(0, createdInfo);
                } finally {
                    // Reset in finally so a failing loader creation does not leave the manager
                    // stuck in its creating state.
                    loaderManagerImpl.b.e = false;
                }
                createdInfo.l(loaderManagerImpl.a, loaderCallback);
            } else {
                existingInfo.l(loaderManagerImpl.a, loaderCallback);
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    @Override
    public final void finalize() {
        // Teardown depends on garbage collection, so its timing is not fixed.
        this.lifecycleRegistry.k(Lifecycle.State.DESTROYED);
        this.viewModelStore.a();
    }
}

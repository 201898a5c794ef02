/*
 * Gives a plain object its own lifecycle and view model store, so that a LoaderManager can run a
 * CursorLoader outside any activity or fragment. Construction moves the lifecycle to STARTED and,
 * only if ACCESS_NOTIFICATIONS is granted, starts a loader on the notification count URI. Each
 * time that loader delivers, its callbacks launch SystemNotificationRefreshCountCoroutine with
 * this controller, whose fields hold the two repository suppliers, on a main-thread coroutine
 * scope. finalize posts the teardown to the main looper, destroying the lifecycle and clearing the
 * store.
 */
package app.detail;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.repository.NotificationRepository;
import app.repository.SystemNotificationRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class NotificationBadgeController implements LifecycleOwner, ViewModelStoreOwner {
    /**
     * Bound to the main dispatcher, so refresh coroutines launched here run on the main thread.
     */
    public final CoroutineScope scope;

    /**
     * LoaderManager starts loaders and delivers results only while this lifecycle is at least
     * STARTED.
     */
    public final LifecycleRegistry lifecycleRegistry;

    /**
     * LoaderManager keeps its loaders in a view model inside this store, and clearing the store
     * destroys them.
     */
    public final ViewModelStore viewModelStore;

    /**
     * Supplied on demand through invoke rather than held as a ready instance.
     */
    public final Function0<NotificationRepository> notificationRepository;

    public final Function0<SystemNotificationRepository> systemNotificationRepository;

    // Launches a count refresh each time the notification count loader delivers a result.
    public static final class NotificationCountLoaderCallbacks implements LoaderManager.LoaderCallbacks {
        public final Context context;
        public final NotificationBadgeController controller;

        public NotificationCountLoaderCallbacks(Context context, NotificationBadgeController controller) {
            this.context = context;
            this.controller = controller;
        }

        @Override
        public final void onLoaderReset(Loader loader) {
            Intrinsics.checkNotNullParameter(loader, "loader");
        }

        @Override
        public final void onLoadFinished(Loader loader, Object obj) {
            Cursor cursor = (Cursor) obj;
            Intrinsics.checkNotNullParameter(loader, "loader");
            BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SystemNotificationRefreshCountCoroutine(controller, null));
        }

        public final Loader onCreateLoader(int id, Bundle args) {
            Context context = this.context;
            // Count path of the TV notifications content provider; the loader passes null for
            // projection, selection, arguments and sort order.
            Uri parse = Uri.parse("content://com.android.tv.notifications.NotificationContentProvider/notifications/count");
            Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
            return new CursorLoader(context, parse, null, null, null, null);
        }
    }

    public NotificationBadgeController(Context context, Function0<NotificationRepository> notificationRepository, Function0<SystemNotificationRepository> systemNotificationRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.notificationRepository = notificationRepository;
        this.systemNotificationRepository = systemNotificationRepository;
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        LifecycleRegistry registry = new LifecycleRegistry(this);
        // Set before initLoader so the loader can start as soon as it is created.
        registry.setCurrentState(Lifecycle.State.STARTED);
        this.lifecycleRegistry = registry;
        this.viewModelStore = new ViewModelStore();
        // 0 is PackageManager.PERMISSION_GRANTED; without the permission no loader exists and this
        // class never launches a refresh.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NOTIFICATIONS") == 0) {
            LoaderManager loaderManager = LoaderManager.getInstance(this);
            NotificationCountLoaderCallbacks loaderCallback = new NotificationCountLoaderCallbacks(context, this);
            // Starts loader 0 on the main thread, creating it on first use; an existing loader 0
            // is reused and only rebound to this callback, so the create path runs once.
            loaderManager.initLoader(0, null, loaderCallback);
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
        // LifecycleRegistry must be changed on the main thread, while finalize runs on the
        // finalizer thread, so both steps are posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            this.viewModelStore.clear();
        });
    }
}

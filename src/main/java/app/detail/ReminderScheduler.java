/*
 * Keeps a main-thread Handler and one stable Runnable, both created lazily on first use, along
 * with a replaceable hideRunnable hook and a delay. reset removes any pending post of that
 * Runnable from the handler and restores the 3000 ms delay.
 */
package app.detail;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class ReminderScheduler {
    public final Lazy handler = LazyKt.lazy(HandlerFactory.INSTANCE);
    /**
     * The wrapper reads hideRunnable when it runs, not when it is created, so swapping the hook
     * still affects an already posted task. It stays the same object, which lets removeCallbacks
     * find it.
     */
    public final Lazy hideTask = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (Runnable) () -> {
                Runnable runnable = ReminderScheduler.this.hideRunnable;
                if (runnable != null) {
                    runnable.run();
                }
            };
        }
    });
    public Runnable hideRunnable;
    public long delayMillis = 3000L;

    public final Handler getHandler() {
        return (Handler)handler.getValue();
    }

    public final Runnable getHideTask() {
        return (Runnable)hideTask.getValue();
    }

    public final void reset() {
        Timber.d("cancel and reset");
        getHandler().removeCallbacks(getHideTask());
        delayMillis = 3000L;
    }

    public static final class HandlerFactory extends Lambda implements Function0 {
        public static final HandlerFactory INSTANCE = new HandlerFactory();

        public HandlerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new Handler(Looper.getMainLooper());
        }
    }
}

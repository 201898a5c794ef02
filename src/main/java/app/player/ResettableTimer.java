/*
 * Runs pendingTask once after delayMs on the main thread, restarting the countdown on each
 * schedule call. The Handler and the wrapping Runnable are built lazily, then reused, so
 * removeCallbacks always targets the Runnable that was posted. The wrapper reads pendingTask when
 * it fires, so a change made in between takes effect, and null does nothing.
 */
package app.player;

import app.logging.Logger;

public final class ResettableTimer {
    public long delayMs;
    public final kotlin.Lazy handler;
    public Runnable pendingTask;
    public final kotlin.Lazy task;
    public ResettableTimer() {
        super();
        this.handler = kotlin.LazyKt.lazy(MainHandlerProvider.INSTANCE);
        // Creates the scheduled task on first use.
        final class TimeoutTaskProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public TimeoutTaskProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (Runnable) () -> {
                    Runnable pending = ResettableTimer.this.pendingTask;
                    if (pending != null) {
                        pending.run();
                    }
                };
            }
        }
        this.task = kotlin.LazyKt.lazy(new TimeoutTaskProvider());
        this.delayMs = 3000L;
    }
    public final android.os.Handler getHandler() {
        return (android.os.Handler) this.handler.getValue();
    }
    public final Runnable getTask() {
        return (Runnable) this.task.getValue();
    }
    public final void cancel() {
        Logger.tree.debug("cancel and reset");
        this.getHandler().removeCallbacks(this.getTask());
        // Only cancel restores the 3000 ms default, discarding any delay set earlier.
        this.delayMs = 3000L;
    }
    public final void schedule() {
        Logger.tree.debug("scheduling in %d ms", new Object[]{Long.valueOf(this.delayMs)});
        // Removing first makes schedule restart the countdown instead of queuing a second run.
        this.getHandler().removeCallbacks(this.getTask());
        this.getHandler().postDelayed(this.getTask(), this.delayMs);
    }
}

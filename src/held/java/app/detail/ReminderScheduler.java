package app.detail;

import android.os.Handler;
import android.os.Looper;

import tasks.TaskRunnable;

public final class ReminderScheduler {
    /**
     * Handler and hide task are created lazily on first use; the handler posts to the main looper.
     */
    public final xd.g_2 handler = new xd.g_2<>(HandlerFactory.INSTANCE);
    public final xd.g_2 hideTask = new xd.g_2<>(new je.a_2() {
        @Override
        public final Object d() {
            return new TaskRunnable(ReminderScheduler.this, 20);
        }
    });
    public Runnable hideRunnable;
    /**
     * Delay starts at 3000 ms and reset restores it.
     */
    public long delayMillis = 3000L;

    public final Handler getHandler() {
        return (Handler)handler.getValue();
    }

    public final Runnable getHideTask() {
        return (Runnable)hideTask.getValue();
    }

    public final void reset() {
        rg.a_2.a.a("cancel and reset");
        // Removes only pending posts of the same lazily created task instance, so that instance
        // must be the one that was posted.
        getHandler().removeCallbacks(getHideTask());
        delayMillis = 3000L;
    }

    public static final class HandlerFactory extends ke.i_2 implements je.a_2 {
        public static final HandlerFactory INSTANCE = new HandlerFactory();

        public HandlerFactory() {
            super(0);
        }

        @Override
        public final Object d() {
            return new Handler(Looper.getMainLooper());
        }
    }
}

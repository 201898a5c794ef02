/*
 * Builds, each time it is invoked, a Handler on the main thread's looper. That Handler forwards
 * every message to the owner's handleMessage and always reports it as handled.
 */
package app.detail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public final HandlerHolder owner;

    public MainHandlerProvider(HandlerHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Handler invoke() {
        Looper mainLooper = Looper.getMainLooper();
        final HandlerHolder handlerHolder = this.owner;
        // Returning true stops the Handler's own handleMessage from running for any message.
        return new Handler(mainLooper, new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message it) {
                Intrinsics.checkNotNullParameter(it, "it");
                handlerHolder.handleMessage(it);
                return true;
            }
        });
    }
}

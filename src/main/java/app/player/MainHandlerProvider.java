/*
 * Kotlin no-argument lambda, shared as a singleton, that builds a new Handler bound to the main
 * thread's Looper each time it is invoked.
 */
package app.player;

import android.os.Looper;

public final class MainHandlerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MainHandlerProvider INSTANCE;
    static {
        INSTANCE = new MainHandlerProvider();
    }
    public MainHandlerProvider() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new android.os.Handler(Looper.getMainLooper());
    }
}

/*
 * Creates a Handler bound to the main looper. INSTANCE holds no state, and each invoke builds a
 * new Handler, so callers keep one by wrapping it in a lazy delegate.
 */
package app.screens;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}

/*
 * Koin singleton definition that gets the WorkManager for the Android context and wraps it in an
 * ExpiringIdTracker.
 */
package app.di;

import app.account.ExpiringIdTracker;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import androidx.work.WorkManager;

public final class NotifierFactory extends Lambda implements Function2 {
    public static final NotifierFactory instance = new NotifierFactory();

    public NotifierFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // getInstance needs WorkManager to be initialised for this process, so this runs only when
        // the tracker is first requested, not when the module loads.
        WorkManager source = WorkManager.getInstance(ModuleExtKt.androidContext($this$single));
        // Kotlin's check on a platform-typed value: a null result fails here, with the call text
        // as the message, instead of reaching the tracker.
        Intrinsics.checkNotNullExpressionValue(source, "getInstance(androidContext())");
        return new ExpiringIdTracker(source);
    }
}

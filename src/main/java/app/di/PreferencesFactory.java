/*
 * Koin singleton definition that returns the SharedPreferences file named "sprefs" from the
 * Android context.
 */
package app.di;

import android.content.SharedPreferences;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PreferencesFactory extends Lambda implements Function2 {
    public static final PreferencesFactory instance = new PreferencesFactory();

    public PreferencesFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Mode 0 is Context.MODE_PRIVATE. Android returns the same object for repeated requests
        // with one name, and because this is a singleton definition the call runs once anyway.
        SharedPreferences it = ModuleExtKt.androidContext($this$single).getSharedPreferences("sprefs", 0);
        Intrinsics.checkNotNullExpressionValue(it, "androidContext().getShar…s\", Context.MODE_PRIVATE)");
        return it;
    }
}

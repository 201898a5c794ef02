/*
 * Opens the application's SharedPreferences file named app_preferences through the Koin Android
 * context.
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AppPreferencesDefinition extends Lambda<SharedPreferences> implements Function2<Scope, ParametersHolder, SharedPreferences> {
    public static final AppPreferencesDefinition instance = new AppPreferencesDefinition();

    public AppPreferencesDefinition() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. Within one process,
        // Android hands back the same instance for the same file name.
        return ModuleExtKt.androidContext($this$single).getSharedPreferences("app_preferences", 0);
    }
}

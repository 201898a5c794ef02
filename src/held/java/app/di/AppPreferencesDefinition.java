package app.di;

import android.content.SharedPreferences;

import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import koinext.KoinExtensions;
import parameter.ParametersHolder;
import scope.Scope;

public final class AppPreferencesDefinition extends Lambda implements Function2<Scope, ParametersHolder, SharedPreferences> {
    public static final AppPreferencesDefinition instance = new AppPreferencesDefinition();

    public AppPreferencesDefinition() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return KoinExtensions.androidContext($this$single).getSharedPreferences("app_preferences", 0);
    }
}

package app.di;

import android.content.SharedPreferences;

import internal.Intrinsics;
import j$.util.function.Supplier;
import jvm.Reflection;
import koinext.KoinExtensions;
import qualifier.NameQualifier;
import scope.Scope;

public final class LegacyPrefsSupplier implements Supplier<SharedPreferences> {
    public final Scope $this_single;

    public LegacyPrefsSupplier(Scope $receiver) {
        this.$this_single = $receiver;
    }

    @Override
    public final SharedPreferences get() {
        Scope $this$single = this.$this_single;
        Intrinsics.f($this$single, "$this_single");
        NameQualifier qualifier = KoinExtensions.named("LegacySecurePreferences");
        return (SharedPreferences) $this$single.b(Reflection.a(SharedPreferences.class), qualifier, null);
    }
}

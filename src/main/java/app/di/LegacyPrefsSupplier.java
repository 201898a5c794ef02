/*
 * Defers resolving the SharedPreferences bound under the name LegacySecurePreferences until get()
 * is called, by holding on to the Koin scope it was created with.
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import java.util.function.Supplier;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class LegacyPrefsSupplier implements Supplier<SharedPreferences> {
    /**
     * Captured scope. It must stay usable for as long as the supplier may be called.
     */
    public final Scope $this_single;

    public LegacyPrefsSupplier(Scope $receiver) {
        this.$this_single = $receiver;
    }

    @Override
    public final SharedPreferences get() {
        Scope $this$single = this.$this_single;
        Intrinsics.checkNotNullParameter($this$single, "$this_single");
        StringQualifier qualifier = QualifierKt.named("LegacySecurePreferences");
        // Each get() repeats the lookup, so the result is whatever the scope returns for that
        // qualified binding at call time.
        return (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, null);
    }
}

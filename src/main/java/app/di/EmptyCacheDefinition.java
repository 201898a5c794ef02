/*
 * Koin definition that returns a new BitrateSettingImpl built with no arguments and no lookups in
 * the scope.
 */
package app.di;

import app.player.BitrateSettingImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class EmptyCacheDefinition extends Lambda implements Function2 {
    public static final EmptyCacheDefinition INSTANCE = new EmptyCacheDefinition();

    public EmptyCacheDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Nothing is resolved from the scope, so this definition has no dependencies that must be
        // registered first.
        return new BitrateSettingImpl();
    }
}

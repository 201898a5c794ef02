/*
 * Each invoke returns a new OverrideHostInterceptor built with no dependencies, so the one shared
 * interceptor is whichever result Koin keeps; calling invoke directly yields a separate object.
 */
package app.di;

import app.player.OverrideHostInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin single for the one OverrideHostInterceptor that the Widevine client and the DRM session
 * factory share, so a host set by the licence proxy applies to that client's next call.
 */
public final class OverrideHostInterceptorDefinition extends Lambda<OverrideHostInterceptor> implements Function2<Scope, ParametersHolder, OverrideHostInterceptor> {
    public static final OverrideHostInterceptorDefinition instance = new OverrideHostInterceptorDefinition();

    public OverrideHostInterceptorDefinition() {
        super(2);
    }

    @Override
    public final OverrideHostInterceptor invoke(Scope $this$single, ParametersHolder it) {
        // Neither checked argument is used afterwards; the checks only make a null scope or
        // parameters fail before construction.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new OverrideHostInterceptor();
    }
}

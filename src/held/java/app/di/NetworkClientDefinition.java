/*
 * Creates a NetworkClient bound to the Android Context that the Koin application holds, and takes
 * nothing else from the scope or parameters.
 */
package app.di;

import connectivity.NetworkClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NetworkClientDefinition extends Lambda<NetworkClient> implements Function2<Scope, ParametersHolder, NetworkClient> {
    public static final NetworkClientDefinition instance = new NetworkClientDefinition();

    public NetworkClientDefinition() {
        super(2);
    }

    @Override
    public final NetworkClient invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext() reads the Context declared when Koin started and throws if none was
        // declared, so this definition only works once that context is set.
        return new NetworkClient(ModuleExtKt.androidContext($this$single));
    }
}

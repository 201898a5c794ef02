package app.di;

import connectivity.NetworkClient;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import koinext.KoinExtensions;
import parameter.ParametersHolder;
import scope.Scope;

public final class NetworkClientDefinition extends Lambda implements Function2<Scope, ParametersHolder, NetworkClient> {
    public static final NetworkClientDefinition instance = new NetworkClientDefinition();

    public NetworkClientDefinition() {
        super(2);
    }

    @Override
    public final NetworkClient invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new NetworkClient(KoinExtensions.androidContext($this$single));
    }
}

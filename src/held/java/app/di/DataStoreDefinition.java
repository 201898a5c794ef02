package app.di;

import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import parameter.ParametersHolder;
import player.DataStore;
import scope.Scope;

public final class DataStoreDefinition extends Lambda implements Function2<Scope, ParametersHolder, DataStore> {
    public static final DataStoreDefinition instance = new DataStoreDefinition();

    public DataStoreDefinition() {
        super(2);
    }

    @Override
    public final DataStore invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new DataStore();
    }
}

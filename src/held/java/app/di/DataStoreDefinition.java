/*
 * Builds a plain DataStore for the Koin container. The scope and parameter holder are checked for
 * null but otherwise unused, so each call yields a fresh object, and any sharing comes from how
 * the definition is registered.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import player.DataStore;
import org.koin.core.scope.Scope;

public final class DataStoreDefinition extends Lambda<DataStore> implements Function2<Scope, ParametersHolder, DataStore> {
    /**
     * Stateless and shared, because the lambda holds no captured values.
     */
    public static final DataStoreDefinition instance = new DataStoreDefinition();

    public DataStoreDefinition() {
        super(2);
    }

    @Override
    public final DataStore invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DataStore();
    }
}

/*
 * Creates the EdgeRepository keyed by the providerId of the bound Provider. It talks to
 * EdgeService and runs its work on the IO dispatcher.
 */
package app.di;

import app.api.EdgeService;
import app.repository.EdgeRepository;
import kotlinx.coroutines.Dispatchers;
import eu.obvano.data.model.Provider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ProviderSettingsDefinition extends Lambda<EdgeRepository> implements Function2<Scope, ParametersHolder, EdgeRepository> {
    public static final ProviderSettingsDefinition instance = new ProviderSettingsDefinition();

    public ProviderSettingsDefinition() {
        super(2);
    }

    @Override
    public final EdgeRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Same shape as the CustomerRepository definition. providerId is read once when the
        // repository is built, so it does not follow later changes to the Provider.
        return new EdgeRepository(((Provider) $this$single.get(Reflection.getOrCreateKotlinClass(Provider.class), null, null)).providerId, (EdgeService) $this$single.get(Reflection.getOrCreateKotlinClass(EdgeService.class), null, null), Dispatchers.getIO());
    }
}

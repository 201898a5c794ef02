/*
 * Creates the CustomerRepository keyed by the providerId of the bound Provider. It talks to
 * CustomerService and runs its work on the IO dispatcher.
 */
package app.di;

import app.api.CustomerService;
import app.repository.CustomerRepository;
import kotlinx.coroutines.Dispatchers;
import eu.obvano.data.model.Provider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PlaybackConfigDefinition extends Lambda<CustomerRepository> implements Function2<Scope, ParametersHolder, CustomerRepository> {
    public static final PlaybackConfigDefinition instance = new PlaybackConfigDefinition();

    public PlaybackConfigDefinition() {
        super(2);
    }

    @Override
    public final CustomerRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // providerId is read once here, so a repository that is already built keeps the value it
        // got. If no Provider is bound, this definition fails.
        return new CustomerRepository(((Provider) $this$single.get(Reflection.getOrCreateKotlinClass(Provider.class), null, null)).providerId, (CustomerService) $this$single.get(Reflection.getOrCreateKotlinClass(CustomerService.class), null, null), Dispatchers.getIO());
    }
}

package app.di;

import api.CustomerService;
import app.repository.CustomerRepository;
import async.ListUtils;
import eu.obvano.data.model.Provider;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class PlaybackConfigDefinition extends Lambda implements Function2<Scope, ParametersHolder, CustomerRepository> {
    public static final PlaybackConfigDefinition instance = new PlaybackConfigDefinition();

    public PlaybackConfigDefinition() {
        super(2);
    }

    @Override
    public final CustomerRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new CustomerRepository(((Provider) $this$single.b(Reflection.a(Provider.class), null, null)).providerId, (CustomerService) $this$single.b(Reflection.a(CustomerService.class), null, null), ListUtils.forRepositories);
    }
}

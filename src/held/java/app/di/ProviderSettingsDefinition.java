package app.di;

import api.EdgeService;
import app.repository.EdgeRepository;
import async.ListUtils;
import eu.obvano.data.model.Provider;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class ProviderSettingsDefinition extends Lambda implements Function2<Scope, ParametersHolder, EdgeRepository> {
    public static final ProviderSettingsDefinition instance = new ProviderSettingsDefinition();

    public ProviderSettingsDefinition() {
        super(2);
    }

    @Override
    public final EdgeRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new EdgeRepository(((Provider) $this$single.b(Reflection.a(Provider.class), null, null)).providerId, (EdgeService) $this$single.b(Reflection.a(EdgeService.class), null, null), ListUtils.forRepositories);
    }
}

package app.di;

import api.DeviceService;
import app.account.AuthTokens;
import app.repository.DeviceRepository;
import async.ListUtils;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class SessionDefinition2 extends Lambda implements Function2<Scope, ParametersHolder, DeviceRepository> {
    public static final SessionDefinition2 instance = new SessionDefinition2();

    public SessionDefinition2() {
        super(2);
    }

    @Override
    public final DeviceRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new DeviceRepository((AuthTokens) $this$single.b(Reflection.a(AuthTokens.class), null, null), (DeviceService) $this$single.b(Reflection.a(DeviceService.class), null, null), ListUtils.forRepositories);
    }
}

/*
 * Creates the DeviceRepository from the AuthTokens and DeviceService bindings, with the IO
 * dispatcher for its blocking work. The parameter holder is ignored.
 */
package app.di;

import app.service.DeviceService;
import app.account.AuthTokens;
import app.repository.DeviceRepository;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SessionDefinition2 extends Lambda<DeviceRepository> implements Function2<Scope, ParametersHolder, DeviceRepository> {
    public static final SessionDefinition2 instance = new SessionDefinition2();

    public SessionDefinition2() {
        super(2);
    }

    @Override
    public final DeviceRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments follow the DeviceRepository constructor order: tokens, service, dispatcher. A
        // missing binding for either lookup stops construction.
        return new DeviceRepository((AuthTokens) $this$single.get(Reflection.getOrCreateKotlinClass(AuthTokens.class), null, null), (DeviceService) $this$single.get(Reflection.getOrCreateKotlinClass(DeviceService.class), null, null), Dispatchers.getIO());
    }
}

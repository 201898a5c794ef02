/*
 * Koin factory definition that builds a DrmSessionFactory from the scope's AuthTokens,
 * DeviceService, OverrideHostInterceptor and ProxyService, plus a caller-supplied flag for
 * preferring a hardware decoder.
 */
package app.di;

import app.service.DeviceService;
import app.service.ProxyService;
import app.account.AuthTokens;
import app.player.DrmSessionFactory;
import app.player.OverrideHostInterceptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ScopedBooleanFactoryDefinition extends Lambda implements Function2 {
  public static final ScopedBooleanFactoryDefinition INSTANCE = new ScopedBooleanFactoryDefinition();

  @Override
  public final Object invoke(Object $this$factory, Object $dstr$preferHardwareDecoder$type) {
    Scope scope = (Scope) $this$factory;
    ParametersHolder parameters = (ParametersHolder) $dstr$preferHardwareDecoder$type;
    Intrinsics.checkNotNullParameter(scope, "$this$factory");
    Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
    // The flag is taken from parameter index 0 and unboxed, so no parameters, a non-Boolean value
    // or a null value there makes creation fail. The holder from TrueProviderDefinition,
    // parametersOf(true), fits this shape.
    boolean preferHardwareDecoder = (Boolean) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class));
    // The flag is the third constructor argument, between DeviceService and
    // OverrideHostInterceptor.
    return new DrmSessionFactory((AuthTokens) scope.get(Reflection.getOrCreateKotlinClass(AuthTokens.class), null, null),
        (DeviceService) scope.get(Reflection.getOrCreateKotlinClass(DeviceService.class), null, null), preferHardwareDecoder,
        (OverrideHostInterceptor) scope.get(Reflection.getOrCreateKotlinClass(OverrideHostInterceptor.class), null, null),
        (ProxyService) scope.get(Reflection.getOrCreateKotlinClass(ProxyService.class), null, null));
  }

  public ScopedBooleanFactoryDefinition() {
    super(2);
  }
}

package app.di;

import api.ProfileService;
import app.repository.ProfileRepository;
import checks.Intrinsics;
import dispatch.DispatcherProvider;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

/**
 * Single ProfileRepository that does its work on the IO dispatcher.
 */
public final class SingleMapperDefinition extends Lambda implements Function2 {
  public static final SingleMapperDefinition INSTANCE = new SingleMapperDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    return new ProfileRepository((ProfileService) scope.get(Reflection.getOrCreateKotlinClass(ProfileService.class), null, null), DispatcherProvider.IO);
  }

  public SingleMapperDefinition() {
    super(2);
  }
}

package app.di;

import api.MessagingService;
import app.repository.MessagingRepository;
import checks.Intrinsics;
import dispatch.DispatcherProvider;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

/**
 * Single MessagingRepository that does its work on the IO dispatcher.
 */
public final class SingleRepositoryDefinition extends Lambda implements Function2 {
  public static final SingleRepositoryDefinition INSTANCE = new SingleRepositoryDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    return new MessagingRepository((MessagingService) scope.get(Reflection.getOrCreateKotlinClass(MessagingService.class), null, null), DispatcherProvider.IO);
  }

  public SingleRepositoryDefinition() {
    super(2);
  }
}

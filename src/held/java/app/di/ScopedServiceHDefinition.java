package app.di;

import api.LoggerService;
import dsl.QualifierFactory;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import qualifier.Qualifier;
import scope.Scope;
import services.ServiceLocator;

/**
 * Builds LoggerService from the ServiceLocator registered under the "Mw" qualifier.
 */
public final class ScopedServiceHDefinition extends Lambda implements Function2 {
  public static final ScopedServiceHDefinition INSTANCE = new ScopedServiceHDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    // The qualifier name must match the ServiceLocator registration.
    Qualifier qualifier = QualifierFactory.create(scope, "$this$single", (ParametersHolder) it, "it", "Mw");
    return (LoggerService) ((ServiceLocator) scope.get(Reflection.getOrCreateKotlinClass(ServiceLocator.class), qualifier, null)).create(LoggerService.class);
  }

  public ScopedServiceHDefinition() {
    super(2);
  }
}

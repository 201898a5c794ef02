package app.di;

import api.EdgeService;
import dsl.QualifierFactory;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import qualifier.Qualifier;
import scope.Scope;
import services.ServiceLocator;

/**
 * Builds EdgeService from the ServiceLocator registered under the "Mw" qualifier.
 */
public final class ScopedServiceFDefinition extends Lambda implements Function2 {
  public static final ScopedServiceFDefinition INSTANCE = new ScopedServiceFDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    // The qualifier is built from the name "Mw" and must match the one used where the
    // ServiceLocator is registered.
    Qualifier qualifier = QualifierFactory.create(scope, "$this$single", (ParametersHolder) it, "it", "Mw");
    return (EdgeService) ((ServiceLocator) scope.get(Reflection.getOrCreateKotlinClass(ServiceLocator.class), qualifier, null)).create(EdgeService.class);
  }

  public ScopedServiceFDefinition() {
    super(2);
  }
}

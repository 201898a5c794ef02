package app.di;

import api.MessagingService;
import dsl.QualifierFactory;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import qualifier.Qualifier;
import scope.Scope;
import services.ServiceLocator;

/**
 * Builds MessagingService from the ServiceLocator registered under the "Mw" qualifier.
 */
public final class ScopedServiceKDefinition extends Lambda implements Function2 {
  public static final ScopedServiceKDefinition INSTANCE = new ScopedServiceKDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    // The qualifier must match the ServiceLocator registration, or resolution fails.
    Qualifier qualifier = QualifierFactory.create(scope, "$this$single", (ParametersHolder) it, "it", "Mw");
    return (MessagingService) ((ServiceLocator) scope.get(Reflection.getOrCreateKotlinClass(ServiceLocator.class), qualifier, null)).create(MessagingService.class);
  }

  public ScopedServiceKDefinition() {
    super(2);
  }
}

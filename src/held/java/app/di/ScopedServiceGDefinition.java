package app.di;

import api.ChannelService;
import dsl.QualifierFactory;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import qualifier.Qualifier;
import scope.Scope;
import services.ServiceLocator;

/**
 * Builds ChannelService from the ServiceLocator registered under the "Mw" qualifier.
 */
public final class ScopedServiceGDefinition extends Lambda implements Function2 {
  public static final ScopedServiceGDefinition INSTANCE = new ScopedServiceGDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    // The qualifier name must match the ServiceLocator registration, or resolution fails.
    Qualifier qualifier = QualifierFactory.create(scope, "$this$single", (ParametersHolder) it, "it", "Mw");
    return (ChannelService) ((ServiceLocator) scope.get(Reflection.getOrCreateKotlinClass(ServiceLocator.class), qualifier, null)).create(ChannelService.class);
  }

  public ScopedServiceGDefinition() {
    super(2);
  }
}

package app.di;

import app.repository.NotificationCleaner;
import app.vod.ListSyncRepository;
import checks.Intrinsics;
import dispatch.DispatcherProvider;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

/**
 * Single NotificationCleaner backed by ListSyncRepository and run on the IO dispatcher.
 */
public final class SingleStoreDefinition extends Lambda implements Function2 {
  public static final SingleStoreDefinition INSTANCE = new SingleStoreDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    return new NotificationCleaner((ListSyncRepository) scope.get(Reflection.getOrCreateKotlinClass(ListSyncRepository.class), null, null), DispatcherProvider.IO);
  }

  public SingleStoreDefinition() {
    super(2);
  }
}

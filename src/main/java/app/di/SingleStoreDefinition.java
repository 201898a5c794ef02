/*
 * Koin definition that builds NotificationCleaner from the ListSyncRepository found in the calling
 * scope, passing Dispatchers.IO as its coroutine dispatcher.
 */
package app.di;

import app.repository.NotificationCleaner;
import app.vod.ListSyncRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SingleStoreDefinition extends Lambda implements Function2 {
  public static final SingleStoreDefinition INSTANCE = new SingleStoreDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // The parameters holder is checked but never read; a missing ListSyncRepository definition
    // makes this get throw before any NotificationCleaner exists.
    return new NotificationCleaner((ListSyncRepository) scope.get(Reflection.getOrCreateKotlinClass(ListSyncRepository.class), null, null), Dispatchers.getIO());
  }

  public SingleStoreDefinition() {
    super(2);
  }
}

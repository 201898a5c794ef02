/*
 * Koin definition that wraps the scope's MessagingService in a new MessagingRepository on
 * Dispatchers.IO; the service type is the one ScopedServiceKDefinition builds from the named
 * Retrofit.
 */
package app.di;

import app.api.MessagingService;
import app.repository.MessagingRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SingleRepositoryDefinition extends Lambda implements Function2 {
  public static final SingleRepositoryDefinition INSTANCE = new SingleRepositoryDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // The dependency is resolved unqualified, so whichever MessagingService definition the scope
    // holds without a qualifier is the one used.
    return new MessagingRepository((MessagingService) scope.get(Reflection.getOrCreateKotlinClass(MessagingService.class), null, null), Dispatchers.getIO());
  }

  public SingleRepositoryDefinition() {
    super(2);
  }
}

/*
 * Koin definition that creates ProfileRepository from the scope's ProfileService and hands it
 * Dispatchers.IO. These repository definitions use IO, where the view model definitions use
 * Default.
 */
package app.di;

import app.api.ProfileService;
import app.repository.ProfileRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SingleMapperDefinition extends Lambda implements Function2 {
  public static final SingleMapperDefinition INSTANCE = new SingleMapperDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // ProfileService is resolved unqualified at creation time; if it has no definition in the
    // scope, this get throws and no repository is built.
    return new ProfileRepository((ProfileService) scope.get(Reflection.getOrCreateKotlinClass(ProfileService.class), null, null), Dispatchers.getIO());
  }

  public SingleMapperDefinition() {
    super(2);
  }
}

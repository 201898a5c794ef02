package app.di;

import app.api.EdgeService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

/**
 * Builds EdgeService from the Retrofit registered under the "Mw" qualifier.
 */
public final class ScopedServiceFDefinition extends Lambda implements Function2 {
  public static final ScopedServiceFDefinition INSTANCE = new ScopedServiceFDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    // The qualifier is built from the name "Mw" and must match the one used where the
    // Retrofit is registered.
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter((ParametersHolder) it, "it");
    Qualifier qualifier = QualifierKt.named("Mw");
    return (EdgeService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(EdgeService.class);
  }

  public ScopedServiceFDefinition() {
    super(2);
  }
}

/*
 * Koin definition producing a LoggerService proxy from the Retrofit qualified by name, so calls
 * made through it share that Retrofit's base URL, HTTP client and converters.
 */
package app.di;

import app.api.LoggerService;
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
 * Builds LoggerService from the Retrofit registered under the "Mw" qualifier.
 */
public final class ScopedServiceHDefinition extends Lambda implements Function2 {
  public static final ScopedServiceHDefinition INSTANCE = new ScopedServiceHDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    // The qualifier name must match the Retrofit registration.
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    // Casting and null-checking the parameters is the only use made of them.
    Intrinsics.checkNotNullParameter((ParametersHolder) it, "it");
    Qualifier qualifier = QualifierKt.named("Mw");
    // A new proxy is created per invocation; Retrofit.create throws IllegalArgumentException when
    // LoggerService is not an interface.
    return (LoggerService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(LoggerService.class);
  }

  public ScopedServiceHDefinition() {
    super(2);
  }
}

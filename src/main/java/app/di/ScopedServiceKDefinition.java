/*
 * Koin definition that creates MessagingService through the Retrofit bound to the named qualifier.
 * SingleRepositoryDefinition consumes a MessagingService of this type to build
 * MessagingRepository.
 */
package app.di;

import app.api.MessagingService;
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
 * Builds MessagingService from the Retrofit registered under the "Mw" qualifier.
 */
public final class ScopedServiceKDefinition extends Lambda implements Function2 {
  public static final ScopedServiceKDefinition INSTANCE = new ScopedServiceKDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    // The qualifier must match the Retrofit registration, or resolution fails.
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    // Only the null check touches the parameters; the result does not depend on them.
    Intrinsics.checkNotNullParameter((ParametersHolder) it, "it");
    Qualifier qualifier = QualifierKt.named("Mw");
    // Both the qualified Retrofit lookup and Retrofit.create throw on failure, so a missing
    // Retrofit registration or a non-interface service stops resolution here.
    return (MessagingService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(MessagingService.class);
  }

  public ScopedServiceKDefinition() {
    super(2);
  }
}

/*
 * Zero-argument lambda returning a fresh Koin parameters holder that contains only Boolean true,
 * matching the single Boolean that ScopedBooleanFactoryDefinition reads at index 0.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolderKt;

public final class TrueProviderDefinition extends Lambda implements Function0 {
  public static final TrueProviderDefinition INSTANCE = new TrueProviderDefinition();

  public TrueProviderDefinition() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return ParametersHolderKt.parametersOf(Boolean.TRUE);
  }
}

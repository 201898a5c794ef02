package app.di;

import functions.Function0;
import internal.Lambda;
import lang.Holder;

/**
 * Supplier that always returns a holder of Boolean.TRUE.
 */
public final class TrueProviderDefinition extends Lambda implements Function0 {
  public static final TrueProviderDefinition INSTANCE = new TrueProviderDefinition();

  public TrueProviderDefinition() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Holder.of(Boolean.TRUE);
  }
}

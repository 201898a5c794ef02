/*
 * Zero-argument function that looks up AppService in the Koin scope captured at construction.
 * Every invoke repeats the lookup, so only the scope is held, never the service.
 */
package app.di;

import app.api.AppService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ApiServiceProvider2 extends Lambda implements Function0 {
  public final Scope scope;

  @Override
  public final Object invoke() {
    return (AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null);
  }

  public ApiServiceProvider2(Scope scope) {
    super(0);
    this.scope = scope;
  }
}

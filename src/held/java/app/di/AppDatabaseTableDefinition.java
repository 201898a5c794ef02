package app.di;

import checks.Intrinsics;
import eu.obvano.data.database.AppDatabase;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

/**
 * Exposes secondaryDao of the shared AppDatabase; AppDatabase must be registered in the same
 * scope.
 */
public final class AppDatabaseTableDefinition extends Lambda implements Function2 {
  public static final AppDatabaseTableDefinition INSTANCE = new AppDatabaseTableDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).secondaryDao();
  }

  public AppDatabaseTableDefinition() {
    super(2);
  }
}

package app.di;

import checks.Intrinsics;
import eu.obvano.data.database.AppDatabase;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

/**
 * Exposes primaryDao of the single AppDatabase, so every DAO shares one database instance.
 */
public final class AppDatabaseDaoDefinition extends Lambda implements Function2 {
  public static final AppDatabaseDaoDefinition INSTANCE = new AppDatabaseDaoDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).primaryDao();
  }

  public AppDatabaseDaoDefinition() {
    super(2);
  }
}

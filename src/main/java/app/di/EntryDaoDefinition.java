/*
 * Resolves AppDatabase from the Koin scope and returns its entryDao on each invocation; the Koin
 * single that holds it decides how often that happens.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import eu.obvano.data.database.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Exposes entryDao of the shared AppDatabase.
 */
public final class EntryDaoDefinition extends Lambda implements Function2 {
  public static final EntryDaoDefinition INSTANCE = new EntryDaoDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    // Kotlin's null checks: a null scope or holder throws NullPointerException naming the
    // argument, before the database is resolved.
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // The parameter holder is checked but never read; the database is found by type with no
    // qualifier.
    return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).entryDao();
  }

  public EntryDaoDefinition() {
    super(2);
  }
}

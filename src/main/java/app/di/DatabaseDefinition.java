/*
 * Builds the Room AppDatabase in the file named "database", using the scope's Android Context. The
 * VodMigrations steps are registered so that a file with an older schema is upgraded in place.
 */
package app.di;

import android.content.Context;

import app.vod.VodMigrations;
import kotlin.jvm.internal.Intrinsics;
import eu.obvano.data.database.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import org.koin.core.scope.Scope;

public final class DatabaseDefinition extends Lambda implements Function2 {
  public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    RoomDatabase.Builder builder = Room.databaseBuilder((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), AppDatabase.class, "database");
    // Room chains these steps from the stored version onward. For example, a file at version 5
    // runs MIGRATION_5_6 and then each later step; a missing link in the chain leaves that path
    // without a migration.
    builder.addMigrations(VodMigrations.MIGRATION_1_2, VodMigrations.MIGRATION_2_3, VodMigrations.MIGRATION_3_4,
        VodMigrations.MIGRATION_4_5, VodMigrations.MIGRATION_5_6, VodMigrations.MIGRATION_6_7, VodMigrations.MIGRATION_7_8,
        VodMigrations.MIGRATION_8_9, VodMigrations.MIGRATION_9_10, VodMigrations.MIGRATION_10_11,
        VodMigrations.MIGRATION_11_12);
    // build() returns the configured database; Room opens the file and runs the migrations on
    // first access, not here.
    return (AppDatabase) builder.build();
  }

  public DatabaseDefinition() {
    super(2);
  }
}

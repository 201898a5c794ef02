/*
 * A Koin definition that resolves the unqualified AppDatabase and returns its profile DAO. The
 * parameters holder is ignored.
 */
package app.di;

import eu.obvano.data.database.AppDatabase;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileDaoProvider extends Lambda implements Function2 {
    public static final ProfileDaoProvider INSTANCE = new ProfileDaoProvider();

    public ProfileDaoProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        // The database is resolved from the scope again on every invocation.
        return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).profileDao();
    }
}

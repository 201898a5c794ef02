/*
 * Looks up AppDatabase by type in the scope and returns its eventDao(); DaoModuleConfig binds it
 * as the EventDao singleton, so it runs only on the first resolution.
 */
package app.di;

import eu.obvano.data.database.AppDatabase;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Koin definition that exposes the EPG fetch-record DAO from the shared AppDatabase.
 */
public final class EventDaoProvider extends Lambda implements Function2 {
    public static final EventDaoProvider INSTANCE = new EventDaoProvider();

    public EventDaoProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).eventDao();
    }
}

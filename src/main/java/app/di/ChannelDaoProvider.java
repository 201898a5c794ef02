/*
 * A Koin definition that resolves the unqualified AppDatabase from the scope and returns its
 * channel DAO. The parameters holder is ignored.
 */
package app.di;

import eu.obvano.data.database.AppDatabase;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChannelDaoProvider extends Lambda implements Function2 {
    public static final ChannelDaoProvider INSTANCE = new ChannelDaoProvider();

    public ChannelDaoProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        // The scope is asked for AppDatabase on every invocation.
        return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).channelDao();
    }
}

/*
 * Registers the database and a set of DAO and cache singletons in a Koin module, all in the root
 * scope. Each block pairs a class key with a stateless definition object whose invoke builds the
 * instance, and wraps both in a SingleInstanceFactory that keeps the one instance after its first
 * lookup. CacheModule calls invoke once on a fresh module, before DaoModuleConfig adds to the same
 * module.
 */
package app.di;

import app.database.AppDao;
import app.database.DatabaseDao;
import app.database.EntryDao;
import app.vod.EventCache;
import app.database.ItemDao;
import app.database.RecordDao;
import app.database.TableDao;
import app.vod.VodDao;
import eu.obvano.data.database.AppDatabase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.registry.ScopeRegistry;

/**
 * Extends Lambda with arity 1, so Kotlin code can call it as the one-argument module builder.
 */
public final class CacheModuleConfig extends Lambda implements Function1 {

    public static final CacheModuleConfig INSTANCE = new CacheModuleConfig();

    public CacheModuleConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Module or the cast throws; a null one fails the next check, which
        // names the receiver in its message.
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        DatabaseDefinition databaseDefinition = DatabaseDefinition.INSTANCE;
        // Every definition here uses the root scope qualifier, so each binding can be resolved
        // from the root scope.
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The null third argument leaves the binding unqualified, so a plain get for AppDatabase
        // finds it; the empty list gives no secondary types, so it cannot be found by a supertype.
        SingleInstanceFactory singleFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AppDatabase.class), null, databaseDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        // Indexes the factory under its type, qualifier and scope key; without this step the
        // definition cannot be found.
        module.indexPrimaryType(singleFactory);
        // Singletons created at start are also kept in the module's eager list
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory);
        }
        // The remaining eight blocks repeat the same three steps (build the factory, index it,
        // check the eager flag) and differ only in primary type and definition object; a new
        // singleton should follow the same pattern.
        AppDatabaseDaoDefinition appDaoDefinition = AppDatabaseDaoDefinition.INSTANCE;
        SingleInstanceFactory singleFactory2 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AppDao.class), null, appDaoDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(singleFactory2);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory2);
        }
        AppDatabaseTableDefinition tableDaoDefinition = AppDatabaseTableDefinition.INSTANCE;
        SingleInstanceFactory singleFactory3 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(TableDao.class), null, tableDaoDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(singleFactory3);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory3);
        }
        DatabaseDaoDefinition databaseDaoDefinition = DatabaseDaoDefinition.INSTANCE;
        SingleInstanceFactory singleFactory4 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatabaseDao.class), null, databaseDaoDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(singleFactory4);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory4);
        }
        // EventCache is registered next to the DAOs in the same singleton form, although it comes
        // from another package.
        EventCacheProvider eventCacheDefinition = EventCacheProvider.INSTANCE;
        SingleInstanceFactory singleFactory5 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(EventCache.class), null, eventCacheDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(singleFactory5);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory5);
        }
        ItemDaoDefinition itemDaoDefinition = ItemDaoDefinition.INSTANCE;
        SingleInstanceFactory singleFactory6 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ItemDao.class), null, itemDaoDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(singleFactory6);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory6);
        }
        EntryDaoDefinition entryDaoDefinition = EntryDaoDefinition.INSTANCE;
        SingleInstanceFactory singleFactory7 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(EntryDao.class), null, entryDaoDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(singleFactory7);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory7);
        }
        RecordDaoDefinition recordDaoDefinition = RecordDaoDefinition.INSTANCE;
        SingleInstanceFactory singleFactory8 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(RecordDao.class), null, recordDaoDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(singleFactory8);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory8);
        }
        VodDaoDefinition vodDaoDefinition = VodDaoDefinition.INSTANCE;
        SingleInstanceFactory singleFactory9 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(VodDao.class), null, vodDaoDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(singleFactory9);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory9);
        }
        // Returns Unit because Function1 must return a value; all the work is done on the module
        // in place.
        return Unit.INSTANCE;
    }
}

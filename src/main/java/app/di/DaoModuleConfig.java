/*
 * Registers seven singleton factories on the module it is applied to, one per DAO type, each built
 * by a provider lambda that reads the matching DAO off AppDatabase. Every registration goes
 * through single, which wraps the provider in a root-scope BeanDefinition and indexes it by type
 * alone. Nothing is created here: Koin calls a provider the first time its type is asked for,
 * unless the module is created at start.
 */
package app.di;

import app.vod.ChannelCategoryDao;
import app.vod.ChannelDao;
import app.vod.EventDao;
import app.vod.ListSyncRepository;
import app.vod.ProfileDao;
import app.vod.RatingDao;
import app.vod.RecordingDao;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Binds the DAOs that the repositories ask for by type (ChannelDao, ChannelCategoryDao, EventDao,
 * RatingDao, RecordingDao, ProfileDao, and the notification store as ListSyncRepository), each a
 * single taken from the shared AppDatabase. CacheModule applies it to the same module as
 * CacheModuleConfig.
 */
public final class DaoModuleConfig extends Lambda implements Function1 {

    public static final DaoModuleConfig INSTANCE = new DaoModuleConfig();

    public DaoModuleConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        // Koin's receiver check: a null module throws before any binding is made.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        single(module, Reflection.getOrCreateKotlinClass(ChannelDao.class), ChannelDaoProvider.INSTANCE);
        single(module, Reflection.getOrCreateKotlinClass(ChannelCategoryDao.class), ChannelCategoryDaoProvider.INSTANCE);
        single(module, Reflection.getOrCreateKotlinClass(EventDao.class), EventDaoProvider.INSTANCE);
        single(module, Reflection.getOrCreateKotlinClass(RatingDao.class), RatingDaoProvider.INSTANCE);
        single(module, Reflection.getOrCreateKotlinClass(RecordingDao.class), RecordingDaoProvider.INSTANCE);
        single(module, Reflection.getOrCreateKotlinClass(ProfileDao.class), ProfileDaoProvider.INSTANCE);
        // The notification provider's result is bound under ListSyncRepository, so callers get it
        // by asking for that type, not a DAO type.
        single(module, Reflection.getOrCreateKotlinClass(ListSyncRepository.class), NotificationDaoProvider.INSTANCE);
        return Unit.INSTANCE;
    }

    private static void single(Module module, KClass type, Function2 definition) {
        // Every definition sits in the root scope, so one instance is shared app-wide rather than
        // per scope.
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // No qualifier and an empty secondary-type list, so each instance is reachable only by its
        // exact primary type.
        SingleInstanceFactory singleFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, type, null, definition, Kind.Singleton, CollectionsKt.emptyList()));
        // Indexes the factory under its primary type key, which is how a later get by that type
        // finds it.
        module.indexPrimaryType(singleFactory);
        // Singletons created at start are also kept in the module's eager list
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory);
        }
    }
}

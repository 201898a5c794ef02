/*
 * Registers the playback bindings in a Koin module. Three are singletons (BitrateSetting, a
 * default DataSource.Factory and a second one under the cached qualifier, the last with a close
 * callback). Four are per-lookup factories (DrmSessionManagerProvider, the preview ExoPlayer,
 * Heartbeat and PlayerController). MediaPlayerFactory later resolves most of these from the same
 * scope, so both DataSource.Factory entries must stay registered. NetworkModule calls invoke once
 * on a fresh module.
 */
package app.di;

import app.player.BitrateSetting;
import app.player.Heartbeat;
import app.player.PlayerController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.registry.ScopeRegistry;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

public final class NetworkModuleConfig extends Lambda implements Function1 {

    public static final NetworkModuleConfig INSTANCE = new NetworkModuleConfig();

    public NetworkModuleConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The definition's class name does not match the type it serves; only the class passed to
        // the BeanDefinition below decides the key.
        EmptyCacheDefinition bitrateDefinition = EmptyCacheDefinition.INSTANCE;
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory singleFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(BitrateSetting.class), null, bitrateDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(singleFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory);
        }

        HttpDataSourceFactoryDefinition dataSourceDefinition = HttpDataSourceFactoryDefinition.INSTANCE;
        SingleInstanceFactory singleFactory2 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier,
                Reflection.getOrCreateKotlinClass(DataSource.Factory.class), null, dataSourceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        module.indexPrimaryType(singleFactory2);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory2);
        }

        StringQualifier cachedQualifier = new StringQualifier("cached");
        MediaCacheFactoryDefinition releaseableCacheDefinition = MediaCacheFactoryDefinition.INSTANCE;
        // Same type as above but keyed by the cached qualifier, so the two bindings coexist;
        // beanDefinition3 is kept in a variable so callbacks can be attached afterwards.
        BeanDefinition beanDefinition3 = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DataSource.Factory.class), cachedQualifier, releaseableCacheDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory singleFactory3 = new SingleInstanceFactory<>(beanDefinition3);
        module.indexPrimaryType(singleFactory3);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleFactory3);
        }
        CacheReleaseMapper cacheReleaseMapper = CacheReleaseMapper.INSTANCE;
        Callbacks callbacks = new Callbacks<>(cacheReleaseMapper);
        // CacheReleaseMapper is wrapped as the close callback that Koin runs when this singleton
        // is dropped; setting it after indexing still works because the factory holds this same
        // definition object.
        beanDefinition3.setCallbacks(callbacks);

        ScopedBooleanFactoryDefinition releaseableCacheBoolean = ScopedBooleanFactoryDefinition.INSTANCE;
        StringQualifier qualifier = rootQualifier;
        BeanDefinition beanDefinition4 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(DrmSessionManagerProvider.class), null, releaseableCacheBoolean, Kind.Factory, CollectionsKt.emptyList());
        // A factory builds a new instance on every lookup, and factories are never added to the
        // eager list, so no created-at-start check is needed.
        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition4));

        StringQualifier previewQualifier = new StringQualifier("preview");
        StateViewModel previewPlayerDefinition = StateViewModel.INSTANCE;
        // ExoPlayer is bound only under the preview qualifier, so an unqualified get for ExoPlayer
        // finds nothing in this module.
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ExoPlayer.class), previewQualifier, previewPlayerDefinition, Kind.Factory, CollectionsKt.emptyList())));

        PlaybackViewModelFactory playbackHeartbeatDefinition = PlaybackViewModelFactory.INSTANCE;
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Heartbeat.class), null, playbackHeartbeatDefinition, Kind.Factory, CollectionsKt.emptyList())));

        MediaPlayerFactory mediaPlayerDefinition = MediaPlayerFactory.INSTANCE;
        // Each PlayerController lookup must supply the PlayerType and buffer length that
        // MediaPlayerFactory reads.
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PlayerController.class), null, mediaPlayerDefinition, Kind.Factory, CollectionsKt.emptyList())));

        return Unit.INSTANCE;
    }
}

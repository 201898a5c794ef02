package app.di;

import app.player.BitrateSetting;
import app.player.Heartbeat;
import app.player.PlayerController;
import app.support.StateFormatter;

public final class NetworkModuleConfig extends ke.i_2 implements je.l_2 {

    public static final NetworkModuleConfig INSTANCE = new NetworkModuleConfig();

    public NetworkModuleConfig() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        ig.a_2 module = (ig.a_2) obj;
        a9.f_2.f(module, "$this$module");
        EmptyCacheDefinition bitrateDefinition = EmptyCacheDefinition.INSTANCE;
        kg.b_2 rootQualifier = lg.a_2.f;
        gg.d_2 singleFactory = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier, ke.s_2.a(BitrateSetting.class), null, bitrateDefinition, 1), module);
        if (module.a) {
            module.c.add(singleFactory);
        }

        HttpDataSourceFactoryDefinition dataSourceDefinition = HttpDataSourceFactoryDefinition.INSTANCE;
        gg.d_2 singleFactory2 = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier,
                ke.s_2.a(com.google.android.exoplayer2.upstream.a_2.a_3.class), null, dataSourceDefinition, 1), module);
        if (module.a) {
            module.c.add(singleFactory2);
        }

        kg.b_2 cachedQualifier = new kg.b_2("cached");
        MediaCacheFactoryDefinition releaseableCacheDefinition = MediaCacheFactoryDefinition.INSTANCE;
        fg.a_2 beanDefinition3 = new fg.a_2<>(rootQualifier, ke.s_2.a(com.google.android.exoplayer2.upstream.a_2.a_3.class), cachedQualifier, releaseableCacheDefinition, 1);
        gg.d_2 singleFactory3 = android.support.v4.media.a_2.a(beanDefinition3, module);
        if (module.a) {
            module.c.add(singleFactory3);
        }
        CacheReleaseMapper cacheReleaseMapper = CacheReleaseMapper.INSTANCE;
        fg.b_2 callbacks = new fg.b_2<>(cacheReleaseMapper);
        beanDefinition3.g = callbacks;

        ScopedBooleanFactoryDefinition releaseableCacheBoolean = ScopedBooleanFactoryDefinition.INSTANCE;
        kg.b_2 qualifier = rootQualifier;
        fg.a_2 beanDefinition4 = new fg.a_2<>(qualifier, ke.s_2.a(p4.d_2.class), null, releaseableCacheBoolean, 2);
        module.a(new gg.a_2<>(beanDefinition4));

        kg.b_2 previewQualifier = new kg.b_2("preview");
        StateViewModel previewPlayerDefinition = StateViewModel.INSTANCE;
        StateFormatter.register(new fg.a_2<>(qualifier, ke.s_2.a(com.google.android.exoplayer2.j_2.class), previewQualifier, previewPlayerDefinition, 2), module);

        PlaybackViewModelFactory playbackHeartbeatDefinition = PlaybackViewModelFactory.INSTANCE;
        StateFormatter.register(new fg.a_2<>(qualifier, ke.s_2.a(Heartbeat.class), null, playbackHeartbeatDefinition, 2), module);

        MediaPlayerFactory mediaPlayerDefinition = MediaPlayerFactory.INSTANCE;
        StateFormatter.register(new fg.a_2<>(qualifier, ke.s_2.a(PlayerController.class), null, mediaPlayerDefinition, 2), module);

        return xd.j_2.a;
    }
}

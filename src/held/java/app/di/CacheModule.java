package app.di;

public final class CacheModule {

    public static final ig.a_2 cacheModule;

    static {
        CacheModuleConfig config = CacheModuleConfig.INSTANCE;
        ig.a_2 module = new ig.a_2(false);
        config.b(module);
        cacheModule = module;
    }
}

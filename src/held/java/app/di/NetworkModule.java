package app.di;

public final class NetworkModule {

    public static final ig.a_2 networkModule;

    static {
        NetworkModuleConfig config = NetworkModuleConfig.INSTANCE;
        ig.a_2 module = new ig.a_2(false);
        config.b(module);
        networkModule = module;
    }
}

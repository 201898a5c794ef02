/*
 * Builds the networkModule Koin module once, when the class is initialised, by applying
 * NetworkModuleConfig to a fresh module.
 */
package app.di;

import org.koin.core.module.Module;

public final class NetworkModule {

    public static final Module networkModule;

    static {
        NetworkModuleConfig config = NetworkModuleConfig.INSTANCE;
        Module module = new Module(false);
        config.invoke(module);
        networkModule = module;
    }
}

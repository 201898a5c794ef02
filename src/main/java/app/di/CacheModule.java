/*
 * Builds the cacheModule Koin module once, when the class is initialised, by applying
 * CacheModuleConfig and then DaoModuleConfig to the same fresh module.
 */
package app.di;

import org.koin.core.module.Module;

public final class CacheModule {

    public static final Module cacheModule;

    static {
        CacheModuleConfig config = CacheModuleConfig.INSTANCE;
        Module module = new Module(false);
        config.invoke(module);
        DaoModuleConfig.INSTANCE.invoke(module);
        cacheModule = module;
    }
}

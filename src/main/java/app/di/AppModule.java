/*
 * Holds the Koin module that is built once, during class initialisation, by running
 * AppModuleBuilder over a fresh module.
 */
package app.di;

import org.koin.core.module.Module;

public final class AppModule {
    public static final Module appModule;

    static {
        AppModuleBuilder builder = AppModuleBuilder.instance;
        Module module = new Module(false);
        builder.invoke(module);
        appModule = module;
    }
}

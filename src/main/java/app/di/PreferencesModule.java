/*
 * Holds the preferences module, built once at class initialization by applying
 * PreferencesModuleDefinitions to a new module whose createdAtStart flag is false.
 */
package app.di;

import org.koin.core.module.Module;

public final class PreferencesModule {
    public static final Module module;

    static {
        PreferencesModuleDefinitions definitions = PreferencesModuleDefinitions.INSTANCE;
        Module preferencesModule = new Module(false);
        definitions.invoke(preferencesModule);
        module = preferencesModule;
    }
}

/*
 * Holds the feature module of presenter factories, built once at class initialization by applying
 * FeatureModuleDefinitions to a new module with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;

public final class FeatureModule {
    public static final Module module;

    static {
        FeatureModuleDefinitions definitions = FeatureModuleDefinitions.INSTANCE;
        Module featureModule = new Module(false);
        definitions.invoke(featureModule);
        module = featureModule;
    }
}

/*
 * Holds the data module, built once when this class is initialized by running
 * DataModuleDefinitions against a new module whose createdAtStart flag is false.
 */
package app.di;

import org.koin.core.module.Module;

public final class DataModule {
    public static final Module module;

    static {
        DataModuleDefinitions definitions = DataModuleDefinitions.INSTANCE;
        Module dataModule = new Module(false);
        definitions.invoke(dataModule);
        module = dataModule;
    }
}

/*
 * Builds the view model Koin module exactly once, during class initialization, by running
 * AppModuleDefinition on a new Module.
 */
package app.di;

import org.koin.core.module.Module;

public final class AppModuleKt {
  public static final Module appModule;

  static {
    AppModuleDefinition definition = AppModuleDefinition.INSTANCE;
    Module moduleInstance = new Module(false);
    definition.invoke(moduleInstance);
    appModule = moduleInstance;
  }
}

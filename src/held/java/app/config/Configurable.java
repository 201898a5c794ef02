/*
 * Reports whether a component is enabled and supplies its Config.
 */
package app.config;

import settings.Config;

public interface Configurable {

  boolean isEnabled();

  Config getConfig();
}

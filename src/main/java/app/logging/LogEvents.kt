/*
 * Both forms end in one Logger.debug line under the runtime class's simple name, e.g. event play
 * with id 5 prints the name followed by ": play {id=5}".
 */
package app.logging

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Logs a named event of the screen with its parameters, at debug level. */
fun Fragment.logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
    Logger.debug("%s: %s %s", javaClass.simpleName, name, params)
}

/** Logs a named event of the screen with the parameters held in [params], at debug level. */
fun Fragment.logEvent(name: String, params: Bundle) {
    // Copies the Bundle into a map key by key, so both forms print alike; an empty Bundle prints
    // {}.
    logEvent(name, params.keySet().associateWith { key -> @Suppress("DEPRECATION") params.get(key) })
}

/*
 * The provider-choice flow's states, as the provider helper interface sees them.
 */
package app.viewmodel

import viewmodels.MultivendorProviderHelper

/**
 * Where the provider choice (MultivendorProviderActivity) stands: looking the provider up,
 * failed with [Error.error] (no connection, a wrong clock, an unknown MAC …), or going on without a
 * provider, to the unauthenticated main screen.
 */
sealed class NavState : MultivendorProviderHelper {
    /**
     * The object has no generated toString, so this gives logs the state's name instead of the
     * default class-and-hash form.
     */
    object Loading : NavState() {
        override fun toString() = "Loading"
    }

    /**
     * As a data class, two Errors are equal only when they hold equal Throwables, which by default
     * means the same instance.
     */
    data class Error(val error: Throwable) : NavState()

    /**
     * Named for the same reason as Loading.
     */
    object Unauthenticated : NavState() {
        override fun toString() = "Unauthenticated"
    }
}

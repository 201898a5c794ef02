package app.viewmodel

/**
 * What the provider choice screen (MultivendorProviderViewModel) shows: the provider lookup is
 * running, it failed with [Failed.error], or nothing is pending.
 */
sealed class ProviderState {
    /** Waiting for connectivity, the clock or the provider lookup. */
    object Loading : ProviderState()

    /** The lookup gave up; [error] says why (no connection, wrong clock, unknown MAC …). */
    data class Failed(val error: Throwable) : ProviderState()

    /** Nothing runs and nothing failed. */
    object Idle : ProviderState()
}

package app.session

import app.detail.ProviderManager
import eu.obvano.data.model.Provider

/** The app-wide session state: the provider currently in use (held by ProviderManager). */
object Session {
    /** This session, the one the app shares. */
    @JvmStatic
    val shared: Session
        get() = this

    /** The active provider; null when none is chosen yet (multivendor builds). */
    val provider: Provider?
        get() = ProviderManager.instance.providerState.value as Provider?
}

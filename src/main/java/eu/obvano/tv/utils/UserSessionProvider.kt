package eu.obvano.tv.utils

import app.account.UserSession
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves the [UserSession] through the given Koin component; used as a lazy initializer.
 */
internal class UserSessionProvider(private val koinComponent: KoinComponent) : () -> UserSession {
    /**
     * Resolves from Koin on each call; the lazy delegate in the worker calls it once, on first
     * access.
     */
    override fun invoke(): UserSession {
        return koinComponent.get()
    }

}

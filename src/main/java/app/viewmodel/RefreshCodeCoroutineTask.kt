/*
 * Launches the Facebook device-code refresh as a suspend block.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches a new Facebook device code and starts the login polling; LoginFacebookFragment.onViewCreated
 * launches it in the view model's scope.
 */
class RefreshCodeCoroutine(
    private val viewModel: FacebookLoginViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and completion are not used; the call suspends until refreshCode returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshCode()
}

/*
 * Launches the Google device-code fetch as a suspend block.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the Google device code and starts polling; LoginGoogleFragment.onViewCreated launches it
 * in the view model's scope.
 */
class GoogleLoginViewModelCoroutine(
    private val viewModel: GoogleLoginViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and completion are not used; the call suspends until refreshDeviceCode returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshDeviceCode()
}

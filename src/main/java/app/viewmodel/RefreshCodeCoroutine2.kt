/*
 * Requests a fresh code for the login screen: it clears the previous code and error, marks the
 * request pending, fetches new codes and calls start only when the fetch succeeds; pending is
 * cleared on both outcomes.
 */
package app.viewmodel

import app.logging.Logger
import kotlinx.coroutines.delay

class RefreshCodeCoroutine2(
    private val viewModel: GoogleLoginViewModel
) {
    suspend operator fun invoke() {
        viewModel.piCode.value = null
        viewModel.loginError.value = null
        viewModel.isLoading.value = false
        viewModel.isPending.value = true

        delay(100)

        try {
            viewModel.piCode.value = viewModel.googleApisRepository.getPICodes()

            viewModel.start()
        } catch (e: Throwable) {
            Logger.error(e, "Failed to fetch device code")
            viewModel.loginError.value = e
        }

        viewModel.isPending.value = false
    }
}

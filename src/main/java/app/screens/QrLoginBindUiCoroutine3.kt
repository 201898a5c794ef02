/*
 * Forwards each login token emitted by the view model to the parent fragment manager as a
 * LoginFragment.onLoggedIn result.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.collect
import app.screens.LoginQrFragment as QrLoginFragment

internal suspend fun QrLoginFragment.bindUi() {
    viewModel.loginToken.collect { token ->
        setFragmentResult("LoginFragment.onLoggedIn", bundleOf("token" to token))
    }
}

package app.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.logging.logEvent
import kotlinx.coroutines.CoroutineScope

class FacebookLoginBindUi(private val fragment: LoginFacebookFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.loggedInToken.collect { token ->
                fragment.logEvent("LoginFragment.onLoggedIn", mapOf("token" to token))
            }
        }
    }
}

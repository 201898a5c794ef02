/*
 * Forwards each logged-in token from the view model as a fragment result keyed
 * LoginFragment.onLoggedIn.
 */
package app.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.logging.logEvent
import kotlinx.coroutines.CoroutineScope
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class FacebookLoginBindUi(private val fragment: LoginFacebookFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collection runs only while the view is started and restarts after each stop.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.loggedInToken.collect { token ->
                fragment.setFragmentResult("LoginFragment.onLoggedIn", bundleOf("token" to token))
            }
        }
    }
}

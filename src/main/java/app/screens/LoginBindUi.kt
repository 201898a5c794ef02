/*
 * Forwards each login token from the view model as a fragment result under the key
 * "LoginFragment.onLoggedIn", with the token stored under "token".
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.FlowCollector

internal class LoginBindUi(private val fragment: LoginFragment) {
    private class LoginTokenHandler(private val fragment: LoginFragment) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            fragment.setFragmentResult("LoginFragment.onLoggedIn", bundleOf("token" to value))
        }
    }

    suspend fun run() {
        fragment.viewModelOf().loginTokens.collect(LoginTokenHandler(fragment))
    }
}

package app.screens

import kotlinx.coroutines.flow.FlowCollector

internal class LoginBindUi(private val fragment: LoginFragment) {
    private class LoginTokenHandler(private val fragment: LoginFragment) : FlowCollector<String> {
        /**
         * Each emitted token is passed on under the key "token", tagged
         * "LoginFragment.onLoggedIn"; every emission is forwarded.
         */
        override suspend fun emit(value: String) {
            v9.a_2.h(fragment, "LoginFragment.onLoggedIn", v9.a_2.b("token" to value))
        }
    }

    suspend fun run() {
        fragment.viewModelOf().loginTokens.collect(LoginTokenHandler(fragment))
    }
}

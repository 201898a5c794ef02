package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

object MacLoginBindUi {
    suspend fun LoginMacFragment.bindUi() {
        viewModel.loggedIn.collect {
            // Each login emission posts the token under this result key, so the listener
            // registered for that key receives it.
            setFragmentResult("LoginFragment.onLoggedIn", bundleOf("token" to it))
        }
    }
}

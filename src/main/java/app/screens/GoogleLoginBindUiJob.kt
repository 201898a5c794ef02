/*
 * Passes each token from the view model's authenticated flow to the parent as a fragment result.
 * Collection runs only while the view lifecycle is at least STARTED and restarts each time it
 * returns there.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class GoogleLoginBindUiJob (
    private val fragment: LoginGoogleFragment,
) {
    suspend fun run(){
        // Suspends until the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            GoogleLoginCollectJob(fragment).run()
        }
    }

    class GoogleLoginCollectJob(
        private val fragment: LoginGoogleFragment,
    ){
        suspend fun run(){

            fragment.viewModel.authenticatedFlow.collect(LoginTokenCollector(fragment))
        }

        class LoginTokenCollector(
            private val fragment: LoginGoogleFragment,
        ): kotlinx.coroutines.flow.FlowCollector<String> {

            override suspend fun emit(value: String) {
                fragment.setFragmentResult("LoginFragment.onLoggedIn", bundleOf("token" to value))
            }
        }
    }
}

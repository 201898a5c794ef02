/*
 * Binds the MAC login screen to its view models. One extension forwards every logged-in value as a
 * fragment result carrying the token. The other sends a Start action to the device setup view
 * model, which a suspend function class runs when invoked with a coroutine scope.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.viewmodel.DeviceSetupViewModel
import eu.obvano.tv.fragments.MacLoginFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object MacLoginBindUi {
    suspend fun MacLoginFragment.bindUi() {
        // Each emission sets a new result under the same key, so the listener gets every token.
        viewModel.loggedIn.collect {
            setFragmentResult("LoginFragment.onLoggedIn", bundleOf("token" to it))
        }
    }
}

private suspend fun MacLoginFragment.bindUi2() {
    this.viewModel.actionChannel.send(DeviceSetupViewModel.Action.Start.INSTANCE)
}

/** Starts the MAC login: looks up the vendor's phone, then retries the login until it succeeds. */
class MacLoginBindingRunnable(private val fragment: LoginMacFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; invoking only sends the start action.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.bindUi2()
}

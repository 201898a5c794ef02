/*
 * Three coroutine bodies for the MAC login fragment's view, plus getters for its view model and
 * view binding. Each body is a suspend function of a CoroutineScope that keeps only the fragment,
 * ignores the scope and completion, and runs one binder. The binding getter reads the delegate
 * with the metadata of the first entry of bindingProperties and casts the result, so another type
 * there throws.
 */
package app.screens

import app.viewmodel.DeviceSetupViewModel
import eu.obvano.tv.databinding.FragmentLoginMacBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The fragment's view model (created on first read). */
internal val LoginMacFragment.viewModel: DeviceSetupViewModel
    get() = LoginMacFragment.getViewModel(this)

/** The view binding of the fragment's view; valid between onViewCreated and onDestroyView. */
internal val LoginMacFragment.binding: FragmentLoginMacBinding
    get() = bindingProperty.getValue(this, LoginMacFragment.bindingProperties[0]) as FragmentLoginMacBinding

/** Shows the MAC address text (LoginMacFragment.onViewCreated starts it). */
class MacLoginBindingJobTask(private val fragment: LoginMacFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * MacLoginBindingJob is called as an object here and takes the fragment as its argument.
     */
    override suspend fun invoke(scope: CoroutineScope) = MacLoginBindingJob.bind(fragment)
}

/** Shows the phone number message. */
class MacLoginBindingContinuation(private val fragment: LoginMacFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * This body calls bindMacLogin on the fragment itself, with no binder object in between.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.bindMacLogin()
}

/** Passes each login token on as the "LoginFragment.onLoggedIn" fragment result. */
class MacLoginBindingTask(private val fragment: LoginMacFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * with brings MacLoginBindUi's members into scope, so fragment.bindUi can resolve to an
     * extension declared there.
     */
    override suspend fun invoke(scope: CoroutineScope) = with(MacLoginBindUi) { fragment.bindUi() }
}

/*
 * Two coroutine bodies for the login fragment's view, plus a typed getter for its view binding.
 * Each body is a suspend function of a CoroutineScope that keeps only the fragment, not its
 * completion, and hands it to one binder. The binding getter reads the delegate with the metadata
 * of the first delegated property and casts the result, so another type there throws.
 */
package app.screens

import eu.obvano.tv.databinding.FragmentLoginFacebookBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The view binding of the fragment's view; valid between onViewCreated and onDestroyView. */
internal val LoginFacebookFragment.viewBinding: FragmentLoginFacebookBinding
    get() = viewBindingProperty.getValue(this, LoginFacebookFragment.`$$delegatedProperties`[0]) as FragmentLoginFacebookBinding

/** Renders the view model's state (LoginFacebookFragment.onViewCreated starts it). */
class LoginFacebookUiJob(private val fragment: LoginFacebookFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * A new binder is built on each invoke, so no binder state carries over between runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = FacebookLoginUiJob(fragment).bindUi()
}

/** Passes each login token on to LoginFragment. */
class FacebookLoginBindUiTask(private val fragment: LoginFacebookFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Unlike the UI job, this one passes its scope on to the binder it calls.
     */
    override suspend fun invoke(scope: CoroutineScope) = FacebookLoginBindUi(fragment)(scope)
}

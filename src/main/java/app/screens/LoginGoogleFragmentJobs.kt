/*
 * Coroutine bodies for the login fragment's view and a typed binding getter. Each body is a
 * suspend function of a CoroutineScope that keeps only the fragment, drops the scope and
 * completion, and runs one binder. The binding getter casts the delegate's value found through the
 * first entry of viewBindingProperties. localize passes the consume flag on unchanged and returns
 * the failure's user-facing text, or null.
 */
package app.screens

import eu.obvano.tv.databinding.FragmentLoginGoogleBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The view binding of the fragment's view; valid between onViewCreated and onDestroyView. */
internal val LoginGoogleFragment.binding: FragmentLoginGoogleBinding
    get() = viewBindingProperty.getValue(this, LoginGoogleFragment.viewBindingProperties[0]) as FragmentLoginGoogleBinding

/** Renders the view model's state (LoginGoogleFragment.onViewCreated starts it). */
class GoogleLoginBindUiCoroutine(private val fragment: LoginGoogleFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Calls the fragment's bindUi directly instead of building a binder object.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.bindUi()
}

/** Passes each login token on as the "LoginFragment.onLoggedIn" fragment result. */
class GoogleLoginBindUiJobTask(private val fragment: LoginGoogleFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * A new binder object is made on each invoke, so its state is not shared between runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = GoogleLoginBindUiJob(fragment).run()
}

/** The user-facing message of this failure (LanguageCodes.localize). */
internal fun Throwable.localize(context: android.content.Context, consume: Boolean): String? =
    app.util.LanguageCodes.localize(this, context, consume)

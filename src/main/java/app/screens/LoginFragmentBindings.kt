/*
 * The observers and initForm each build a binder from the fragment, and that binder reads back
 * through viewModelOf, submitItems and binding. They must run while the fragment's view exists,
 * because binding calls requireView, which throws once the view is gone.
 */
package app.screens

import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.LifecycleOwner
import app.viewmodel.LoginViewModel
import br.yplay.yplaytv.R

/*
 * What LoginFragment runs while its view lives: the form, the login token, the error toasts and
 * the login image, each by its bind-UI class; and the small pieces those classes read from it.
 */

/** Shows the view model's form rows as guided actions whenever their revision changes. */
internal suspend fun LoginFragment.observeActions(viewModel: LoginViewModel) {
    LoginBindUiCoroutine(this)()
}

/** Passes every login token on as the "LoginFragment.onLoggedIn" result. */
internal suspend fun LoginFragment.observeNavigation(viewModel: LoginViewModel) {
    LoginBindUi(this).run()
}

/** Shows each error of the form (empty field, wrong password, no connection …) as a toast. */
internal suspend fun LoginFragment.observeMessages(viewModel: LoginViewModel) {
    LoginBindJob(this).bind()
}

/** Shows the vendor's or provider's login image once the form has loaded it. */
internal suspend fun LoginFragment.observeLoading(viewModel: LoginViewModel) {
    bindLoginImage(this)
}

/** Builds the form anew (first show, or "try again"). */
internal suspend fun LoginFragment.initForm() {
    // with makes LoginRefreshFormJob the receiver, so refreshForm is called on it while this
    // fragment is also in scope.
    with(LoginRefreshFormJob) { refreshForm() }
}

/** The fragment's view model, for the bind-UI classes. */
internal fun LoginFragment.viewModelOf(): LoginViewModel = viewModel

/** Replaces the guided actions of the form. */
internal fun LoginFragment.submitItems(items: List<GuidedAction>) {
    // Assigning actions replaces the whole list the guided step shows, so callers pass every row,
    // not only the changed ones.
    actions = items
}

/** The views of the login guidance panel (layout guidance_login / guidance_login_fill). */
internal class LoginGuidanceViews(val loginImage: ImageView)

/**
 * Every read makes a new holder and looks up the image view again; a missing view throws
 * IllegalStateException with the message given.
 */
internal val LoginFragment.binding: LoginGuidanceViews
    get() = LoginGuidanceViews(
        checkNotNull(requireView().findViewById<ImageView>(R.id.loginImage)) { "Missing required view with ID: loginImage" }
    )

/**
 * Registers [callback] (the exit confirmation of the login screen) for back presses while [owner]
 * is at least started.
 */
internal fun OnBackPressedDispatcher.addCallback(owner: LifecycleOwner, callback: ExitConfirmCallback) {
    // The wrapper is enabled from the start, so each back press reaches the callback while the
    // owner is at least started, and it is removed when the owner is destroyed.
    addCallback(owner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Passing the wrapper itself lets the callback disable or remove it.
            callback.invoke(this)
        }
    })
}

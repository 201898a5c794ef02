/*
 * Queues a SubmitLogin action on the fragment's view model action channel.
 */
package app.screens

import app.viewmodel.LoginViewModel

object LoginRefreshFormJob {

    suspend fun LoginFragment.refreshForm() {
        viewModel
                .actionChannel
                .send(LoginViewModel.LoginAction.SubmitLogin)
    }

}

/*
 * Asks the account view model to load by sending it a Load event.
 */
package app.screens

import app.viewmodel.AccountViewModel
import eu.obvano.tv.fragments.AccountFragment

object AccountBindUi {
    suspend fun AccountFragment.bindUi() {
        viewModel.events.send(AccountViewModel.Event.Load)
    }
}

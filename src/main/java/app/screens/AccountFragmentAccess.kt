package app.screens

import app.tv.presenters.IconItemPresenter
import app.viewmodel.AccountViewModel
import eu.obvano.tv.fragments.AccountFragment
import kotlinx.coroutines.channels.SendChannel

/*
 * What the account screen's binding pieces (AccountBindUi, AccountRowsCollector...) read from
 * AccountFragment, whose own members are private to it, under their names.
 */

/** The screen's view model: the fragment's own. */
internal val AccountFragment.viewModel: AccountViewModel
    get() = AccountFragment.getViewModel(this)

/** The rows fragment found in onViewCreated. */
internal val AccountFragment.rowsFragment: AccountFragment.RowsFragment
    get() = AccountFragment.rowsFragmentOf(this)

/** The presenter of the action icons. */
internal val AccountFragment.RowsFragment.itemPresenter: IconItemPresenter
    get() = AccountFragment.RowsFragment.itemPresenterOf(this)

/** Where the screen's events go: the view model's action channel. */
internal val AccountViewModel.events: SendChannel<AccountViewModel.Action>
    get() = actionChannel

package app.screens

import eu.obvano.tv.fragments.AccountFragment
import util.MathUtils

/**
 * Pushes the account rows into the rows adapter, skipping an update when the rows equal the
 * previous emission.
 */
internal suspend fun AccountFragment.bindAccountRows() {
    MathUtils.distinctUntilChanged(AccountRowsFlow(viewModel.state)).collect(AccountRowsCollector(this))
}

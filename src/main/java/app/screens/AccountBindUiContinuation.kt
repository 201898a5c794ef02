/*
 * Collects account state rows, skips consecutive repeats, and hands each list to
 * AccountRowsCollector.
 */
package app.screens

import eu.obvano.tv.fragments.AccountFragment
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun AccountFragment.bindAccountRows() {
    AccountRowsFlow(viewModel.state).distinctUntilChanged().collect(AccountRowsCollector(this))
}

/*
 * Reloads the home view model's list whenever the cache, my-list or recordings refresh signals
 * emit.
 */
package app.screens

import app.account.RefreshSignals
import app.account.RefreshTarget
import eu.obvano.tv.fragments.HomeFragment

internal suspend fun HomeBindContinuation(fragment: HomeFragment) {
    RefreshSignals.flowsFor(listOf(RefreshTarget.Cache, RefreshTarget.MyList, RefreshTarget.Recordings))
        .collect {
            // A negative selection, such as -1, is passed on as null.
            val position = fragment.rowsFragment.selectedPosition.takeIf { it >= 0 }
            fragment.viewModel.refreshList(position)
        }
}

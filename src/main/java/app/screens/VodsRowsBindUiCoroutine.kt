/*
 * On every Cache refresh signal, reloads the VOD list, passing the rows fragment's selected
 * position, or null when that position is negative.
 */
package app.screens

import app.account.RefreshSignals
import app.account.RefreshTarget
import eu.obvano.tv.fragments.VodsFragment
import kotlinx.coroutines.flow.collect

internal class VodsRowsBindUiCoroutine(
    private val fragment: VodsFragment
) {
    suspend fun invokeSuspend() {
        RefreshSignals.flowsFor(listOf(RefreshTarget.Cache)).collect {
            fragment.viewModel.refreshList(fragment.rowsFragment.selectedPosition.takeIf { it >= 0 })
        }
    }
}

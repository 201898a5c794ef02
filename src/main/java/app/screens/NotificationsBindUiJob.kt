/*
 * Keeps the notifications grid in step with view model state: each state is narrowed to its
 * notifications, and the grid's list is resubmitted only when their revision changes.
 */
package app.screens

import eu.obvano.tv.fragments.NotificationsFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

object NotificationsBindUiJob {

    suspend fun bindUi(fragment: NotificationsFragment) {
        NotificationsFragment.getViewModel(fragment).state
            .map { it.notifications }
            .distinctUntilChangedBy { it.revision }
            .collect {
                fragment.gridFragment.adapter.submitList(it.data, null)
            }
    }

}

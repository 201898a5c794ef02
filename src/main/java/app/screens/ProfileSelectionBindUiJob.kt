/*
 * Feeds the profile rows from view model state and resubmits the list only when the profiles
 * revision changes. After each commit, focus is requested on the rows view.
 */
package app.screens

import eu.obvano.tv.fragments.ProfileSelectionFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

object ProfileSelectionBindUiJob {

    suspend fun bindUi(fragment: ProfileSelectionFragment) {
        ProfileSelectionFragment.getViewModel(fragment).state
            .map { it.profiles }
            .distinctUntilChangedBy { it.revision }
            .collect {
                val rowsFragment = fragment.rowsFragment
                // Runs once the new list has been committed to the adapter
                rowsFragment.adapter.submitList(it.data) { rowsFragment.view?.requestFocus() }
            }
    }

}

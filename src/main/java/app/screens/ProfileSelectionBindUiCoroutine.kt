/*
 * Watches the state's error and skips repeats, handing each change to
 * ProfileSelectionErrorCollector until the collecting coroutine is cancelled.
 */
package app.screens

import eu.obvano.tv.fragments.ProfileSelectionFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun profileSelectionBindUiCoroutine(fragment: ProfileSelectionFragment) {
    fragment.viewModel.state.map { it.error }.distinctUntilChanged().collect(ProfileSelectionErrorCollector(fragment))
}

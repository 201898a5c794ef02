/*
 * Follows the state's error-visibility flag and skips repeats, passing each change to
 * SearchErrorVisibilityCollector until cancelled.
 */
package app.screens

import eu.obvano.tv.fragments.SearchFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun searchBindUiCoroutine2(fragment: SearchFragment) {
    fragment.viewModel.state.map { it.isErrorTextViewVisible }.distinctUntilChanged()
        .collect(SearchErrorVisibilityCollector(fragment))
}

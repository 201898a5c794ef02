/*
 * Collects menu entries into MainMenuListCollector while the fragment's view lifecycle is at least
 * started.
 */
package app.screens

import androidx.lifecycle.whenStarted

internal suspend fun bindMainUi(f: MainFragment) {
    f.getViewLifecycleOwner().whenStarted {
        val viewModel = f.menuViewModel
        viewModel.menuItems.collect(MainMenuListCollector(f))
    }
}

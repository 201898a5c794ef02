package app.screens

import androidx.lifecycle.e0_2

/**
 * Collects menu items for as long as the view lifecycle owner allows, so updates stop once the
 * view is gone.
 */
internal suspend fun bindMainUi(f: MainFragment) {
    e0_2.a(f.getViewLifecycleOwner()) {
        val viewModel = f.menuViewModel
        viewModel.menuItems.collect(MainMenuListCollector(f))
    }
}

package app.screens

import eu.obvano.tv.fragments.AppsFragment

/**
 * Maps content state to error visibility before updating the error text view.
 */
internal suspend fun bindAppsErrorVisibility(fragment: AppsFragment) {
    ic.a_2.k(AppsErrorFlow(fragment.viewModel.state)).collect(AppsErrorVisibilityCollector(fragment))
}

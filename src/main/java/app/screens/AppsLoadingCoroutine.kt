/*
 * Binds the error text's visibility to view model state, dropping consecutive equal flags before
 * they touch the view.
 */
package app.screens

import eu.obvano.tv.fragments.AppsFragment
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun bindAppsErrorVisibility(fragment: AppsFragment) {
    AppsErrorFlow(fragment.viewModel.state).distinctUntilChanged().collect(AppsErrorVisibilityCollector(fragment))
}

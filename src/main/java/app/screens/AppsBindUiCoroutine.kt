package app.screens

import eu.obvano.tv.fragments.AppsFragment
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun bindAppsUi(f: AppsFragment) {
    // The view model state is first mapped to a progress flag, then passed through
    // distinctUntilChanged before collection.
    val flow = AppsBooleanFlow(AppsFragment.getViewModel(f).state).distinctUntilChanged()

    flow.collect(AppsProgressCollector(f))
}

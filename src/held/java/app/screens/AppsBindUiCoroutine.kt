package app.screens

import eu.obvano.tv.fragments.AppsFragment
import ic.a_2

internal suspend fun bindAppsUi(f: AppsFragment) {
    // The view model state is first mapped to a progress flag, then passed through a_2.k before
    // collection.
    val flow = a_2.k(AppsBooleanFlow(AppsFragment.getViewModel(f).state))

    flow.collect(AppsProgressCollector(f))
}

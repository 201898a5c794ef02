package app.screens

import app.detail.NavigationRouter
import app.viewmodel.ListEntry
import eu.obvano.tv.fragments.MainMenuFragment

internal suspend fun MainFragment.bindMainMenu() {
    NavigationRouter.routeChannel.collect { newRoute ->
        fun MainMenuFragment.select(route: String) {
            val gridFragment = gridFragment

            val items = gridFragment.presenterSelector.items
            if (items.isEmpty()) {
                // The entries come when the menu's view starts, after this collector: the route waits
                // for them as the pending route, which the list's collector selects by its entry's id.
                gridFragment.lastRoute = route.substringBefore('?')
                return
            }

            // A route with arguments (the MENU key's TV guide) selects the entry of its destination.
            val matchingEntry: ListEntry? = items.find { it.route == route.substringBefore('?') || it.route == route }
            // When nothing in the list matches, fall back to the first selectable entry or the last one
            val entryToSelect: ListEntry? = if (items.none { it.route == matchingEntry?.route }) {
                items.find { it !is ListEntry.Header && it !is ListEntry.Footer }
                    ?: items.last()
            } else {
                matchingEntry
            }

            val previousSelectedRoute = gridFragment.routeHolder.selectedRoute
            gridFragment.routeHolder.setRoute(entryToSelect)

            // Redraws the previously selected row so it loses its selected look; indexOfFirst
            // gives -1 if that route is no longer listed.
            previousSelectedRoute?.let { previous ->
                val previousItemIndex = items.indexOfFirst { it.route == previous.route }
                gridFragment.presenterSelector.notifyChanged(previousItemIndex, 1)
            }

            val currentItemIndex = items.indexOfFirst { it.route == entryToSelect?.route }
            // Redraws the newly selected row after the route holder is updated, so it draws as
            // selected.
            gridFragment.presenterSelector.notifyChanged(currentItemIndex, 1)
        }

        menuFragment.select(newRoute)
    }
}

package app.screens

import kotlinx.coroutines.flow.FlowCollector
import app.detail.ItemDiffCallback
import app.viewmodel.ListEntry

class MainMenuListCollector(
    private val mainFragment: MainFragment
) : FlowCollector<List<ListEntry>> {
    /**
     * Submits the list first, then repairs the selection so it always points at an entry of the
     * new list when one exists.
     */
    override suspend fun emit(value: List<ListEntry>) {
        val gridFragment = mainFragment.menuFragment.gridFragment
        gridFragment.presenterSelector.submit(value, ItemDiffCallback.instance)

        val rh = gridFragment.routeHolder
        val selected = rh.selected?.id
        val last = gridFragment.lastRoute

        // A pending lastRoute is only consumed when nothing is selected and the list is non-empty,
        // so an empty emission keeps it for later.
        if (selected == null && last != null && value.isNotEmpty()) {
            // Apply the pending selection once, falling back to the first entry
            gridFragment.lastRoute = null
            val target = value.find { it.id == last } ?: value.firstOrNull()
            rh.select(target)
        } else if (selected == null || value.none { it.id == selected }) {
            // Nothing valid selected: prefer the first entry that is neither header nor footer
            val first = value.find { it !is ListEntry.Header && it !is ListEntry.Footer } ?: value.firstOrNull()
            // On an empty list this selects null, since both lookups find nothing.
            rh.select(first)
        }

        // indexOfFirst gives -1 when the selection is null or absent from the list.
        gridFragment.setSelectedPosition(value.indexOfFirst { it.id == rh.selected?.id })
    }
}

/*
 * Routes a click in the notifications grid to ItemViewClickHandler. The clicked card is found as
 * the grid's focused child, unwrapped from its ItemBridgeAdapter holder, and the item is passed on
 * after mapping the trailing empty entry to the handler's dismiss-all entry.
 */
package eu.obvano.tv.fragments

import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import app.home.model.ListEntry
import app.screens.ItemViewClickHandler
import br.yplay.yplaytv.R
import cards.NotificationListItem.DismissAllEntry

/**
 * Hands a clicked entry of the list to the notifications' click handler (ItemViewClickHandler,
 * category 2) with the card that was clicked, the grid's focused one: it opens a notification's
 * link or dismisses it when its dismiss area is open. The list's trailing card
 * ([ListEntry.EmptyEntry]) is the handler's dismiss-all entry.
 */
internal fun NotificationsFragment.onItemClicked(item: Any?) {
    // When the grid fragment has no view or no browse_grid, grid is null and the card passed on is
    // null.
    val grid = gridFragment.view?.findViewById<VerticalGridView>(R.id.browse_grid)
    // The focused child stands in for the clicked card; a holder that is not an
    // ItemBridgeAdapter.ViewHolder also gives null.
    val card = grid?.focusedChild?.let { (grid.getChildViewHolder(it) as? ItemBridgeAdapter.ViewHolder)?.viewHolder }
    // Only EmptyEntry is replaced; every other item is handed over unchanged, along with null row
    // arguments.
    ItemViewClickHandler(this, 2).onItemClicked(card, if (item is ListEntry.EmptyEntry) DismissAllEntry else item, null, null)
}

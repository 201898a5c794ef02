/*
 * Gives the grid fragment's adapter its element type, and adds a submit helper that reports both
 * the list before and the list after a diffed update.
 */
package app.screens

import app.detail.AsyncListAdapter
import eu.obvano.data.model.Channel
import eu.obvano.tv.fragments.TvChannelsFragment

/** The channel list's adapter: the one the grid fragment set as its own in onCreate. */
@Suppress("UNCHECKED_CAST")
internal val TvChannelsFragment.GridFragment.itemsAdapter: AsyncListAdapter<Channel>
    get() = adapter as AsyncListAdapter<Channel>

/**
 * Shows [items] in the adapter (diffed against the current list) and, once the new list is in
 * place, runs [onCommitted] with the list shown before and the list shown now.
 */
fun <T> AsyncListAdapter<T>.setItems(items: List<T>, onCommitted: (previous: List<T>, current: List<T>) -> Unit) {
    // Captured before submitList, because currentList changes once the diff is committed.
    val previous = currentList
    submitList(items) { onCommitted(previous, currentList) }
}

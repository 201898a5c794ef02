package app.screens

import app.detail.AsyncListAdapter

/**
 * Shows [items] in the adapter (diffed against the current list) and runs [onCommitted] once the
 * new list is in place.
 */
fun <T> AsyncListAdapter<T>.setItems(items: List<T>, onCommitted: () -> Unit) =
    submitList(items) { onCommitted() }

/*
 * The three mutually exclusive states of a list screen, which a collector tells apart by matching
 * the subclass.
 */
package eu.obvano.tv.fragments

import androidx.leanback.widget.Row

/**
 * What a list screen (account, apps) shows: its rows once loaded, a progress while loading, or
 * the error that stopped the load.
 */
sealed class ContentListState {
    object Loading : ContentListState()

    data class Error(val error: Throwable) : ContentListState()

    data class Data(val rows: List<Row>) : ContentListState()
}

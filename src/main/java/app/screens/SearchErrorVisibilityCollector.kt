/*
 * Toggles the search error text between visible and gone. Gone frees its layout space, which
 * invisible would not.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.SearchFragment
import kotlinx.coroutines.flow.FlowCollector

internal class SearchErrorVisibilityCollector(
    private val fragment: SearchFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.viewBinding.textViewError.visibility = if (value) View.VISIBLE else View.GONE
    }
}

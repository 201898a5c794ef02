/*
 * Shows the fragment's error text view on true and sets it to GONE on false, so it takes no layout
 * space.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.AppsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class AppsErrorVisibilityCollector(private val fragment: AppsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.textViewError.visibility = if (value) View.VISIBLE else View.GONE
    }
}

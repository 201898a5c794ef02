/*
 * Toggles the fragment's progress bar for each flag received: true shows it, and false sets GONE,
 * which also frees its layout space.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.AppsFragment
import kotlinx.coroutines.flow.FlowCollector

class AppsProgressCollector(
    private val fragment: AppsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        AppsFragment.getBinding(fragment).progressBar.visibility = if (value) View.VISIBLE else View.GONE
    }
}

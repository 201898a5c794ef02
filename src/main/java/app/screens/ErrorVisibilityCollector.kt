/*
 * Shows the fragment's error text view while the collected flag is true, and hides it as GONE
 * otherwise.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.ChannelsFragment

internal class ErrorVisibilityCollector(private val fragment: ChannelsFragment) :
    kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // GONE rather than INVISIBLE, so the hidden message takes no layout space.
        fragment.binding.textViewError.visibility = if (value) View.VISIBLE else View.GONE
    }
}

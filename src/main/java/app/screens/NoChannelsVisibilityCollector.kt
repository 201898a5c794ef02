/*
 * Shows the no-channels text view of a TvGuideFragment while the collected flag is true, and hides
 * it as GONE otherwise.
 */
package app.screens

import android.view.View

class NoChannelsVisibilityCollector(private val fragment: TvGuideFragment) :
    kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.textViewNoChannels.visibility = if (value) View.VISIBLE else View.GONE
    }
}

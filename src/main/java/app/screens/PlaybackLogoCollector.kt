/*
 * Passes each logo value, null included, to the radio background, which is shown only for a
 * non-blank value; while it is visible, the shutter view is hidden.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.PlaybackFragment
import kotlinx.coroutines.flow.FlowCollector

class PlaybackLogoCollector(
    private val fragment: PlaybackFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.radioBackgroundView.setChannelLogo(value)
        fragment.radioBackgroundView.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        if (fragment.radioBackgroundView.visibility == View.VISIBLE) fragment.shutterView.visibility = View.GONE
    }
}

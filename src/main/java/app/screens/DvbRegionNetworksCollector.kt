/*
 * Reacts to each region selection either by moving on to the next pending DVB network or, when
 * none remain, by showing a confirmation toast and returning to the main destination.
 */
package app.screens

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import br.yplay.yplaytv.R
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.LinkBuilder

internal class DvbRegionNetworksCollector(
    private val fragment: DvbRegionSelectionFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A mutable copy lets the first network be removed and the rest passed on as the new
        // remaining list, e.g. [A, B, C] navigates for A with [B, C].
        val remainingNetworks = fragment.remainingDvbNetworks.value.toMutableList()
        if (remainingNetworks.isNotEmpty()) {
            // Continue with the region selection for the next network
            fragment.findNavController().navigate(
                LinkBuilder.build(remainingNetworks.removeAt(0), remainingNetworks, 0)
            )
        } else {
            Toast.makeText(
                fragment.requireContext(),
                R.string.label_dvb_regions_selected,
                Toast.LENGTH_LONG
            ).show()
            fragment.findNavController().popBackStack("main?is_authenticated={is_authenticated}", false)
        }
    }
}

/*
 * Shows a guided step for picking the region of one DVB network. The network type is read from the
 * fragment arguments. It picks the guidance title and is passed to the region view model, and each
 * action click is sent to that view model as a region selection. On view creation, four coroutines
 * start on the view lifecycle: three bindings and a LoadRegions event. The nested stylist maps
 * special action ids to divider and processing layouts.
 */
package app.screens

import android.content.Context
import android.media.tv.TvContract.Channels.TYPE_DVB_C
import android.media.tv.TvContract.Channels.TYPE_DVB_S
import android.media.tv.TvContract.Channels.TYPE_DVB_T
import android.media.tv.TvContract.Channels.TYPE_DVB_T2
import android.os.Bundle
import android.view.View
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import androidx.lifecycle.lifecycleScope
import app.account.Screen
import app.viewmodel.RegionSelectionViewModel
import br.yplay.yplaytv.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DvbRegionSelectionFragment : BaseGuidedFragment() {
    /**
     * Null when the argument is missing; then the title is null and the view model gets null.
     */
    private val dvbNetwork by lazy { requireArguments().getString("dvb_network") }
    /**
     * A missing list yields an empty list rather than null.
     */
    val remainingDvbNetworks: Lazy<List<String>> = lazy { requireArguments().getStringArrayList("remaining_dvb_networks").orEmpty() }

    val viewModel by viewModel<RegionSelectionViewModel> { parametersOf(dvbNetwork) }

    override fun getTrackedScreen(): Screen = Screen.DvbRegionSelectionScreen.INSTANCE

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // Any value other than these four types, including null, gives no title, so the guidance
        // shows a null title.
        val network = when (dvbNetwork) {
            TYPE_DVB_C -> "DVB-C"
            TYPE_DVB_S -> "DVB-S"
            TYPE_DVB_T -> "DVB-T"
            TYPE_DVB_T2 -> "DVB-T2"
            else -> null
        }
        val title = network?.let {
            getString(R.string.label_select_dvb_region, it)
        }
        return GuidanceStylist.Guidance(title, null, null, null)
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        lifecycleScope.launchWhenStarted {
            // A null action, or one with id -1, is sent as a null region.
            viewModel.events.send(RegionSelectionViewModel.Event.SelectRegion((action?.id?.takeIf { it != -1L })))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view's lifecycle scope ends these coroutines with the view. Each step gets its own
        // launch, so a binding that keeps collecting does not hold back the next one.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        lifecycleScope.launchWhenStarted { bindUi() }
        lifecycleScope.launchWhenStarted { bindError() }
        lifecycleScope.launchWhenStarted { bindState() }
        // Regions are requested each time the view is created, for example after returning from
        // the back stack.
        lifecycleScope.launchWhenStarted { viewModel.events.send(RegionSelectionViewModel.Event.LoadRegions) }
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return DvbRegionStylist(requireContext())
    }

    class DvbRegionStylist(
        context: Context
    ) : ThemedActionPresenter(context) {
        /**
         * View types 3 and 4 come from getItemViewType below; every other type keeps the default
         * layout.
         */
        override fun onProvideItemLayoutId(viewType: Int): Int {
            return when (viewType) {
                3 -> R.layout.guided_item_divider
                4 -> R.layout.guided_item_processing
                else -> super.onProvideItemLayoutId(viewType)
            }
        }

        // Actions with id -2 are dividers, actions with id -3 show a processing item
        override fun getItemViewType(action: GuidedAction?): Int {
            // The returned types must match the layouts chosen in onProvideItemLayoutId.
            return when (action?.id) {
                -2L -> 3
                -3L -> 4
                else -> super.getItemViewType(action)
            }
        }
    }
}

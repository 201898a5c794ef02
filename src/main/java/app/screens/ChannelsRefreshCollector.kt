/*
 * Refreshes the channel list each time the service's ethernetConnected flow emits. The handler
 * cancels the fragment's pending refresh runnable, sends a Refresh action for the last channel id
 * to the view model, and then posts the runnable again on the main handler.
 */
package app.screens

import app.viewmodel.ChannelsViewModel
import eu.obvano.tv.fragments.TvChannelsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the ethernetConnected flow from the service; on every emission
 * it refreshes the channels and reschedules the periodic refresh.
 */
class ChannelsRefreshCollector(private val fragment: TvChannelsFragment) {

    private val refreshHandler = ChannelsRefreshHandler(fragment)

    suspend fun collect() {
        fragment.serviceLazy.value.ethernetConnected.collect(refreshHandler)
    }

    private class ChannelsRefreshHandler(
        private val fragment: TvChannelsFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(connected: Boolean) {
            refreshChannels(connected)
        }

        private suspend fun refreshChannels(connected: Boolean) {
            // Removing the pending runnable first means repeated emissions do not pile up delayed
            // refreshes, and the timer restarts from this emission.
            fragment.mainHandler.removeCallbacks(fragment.refreshRunnable)
            fragment.viewModel.actionChannel.send(
                ChannelsViewModel.ChannelAction.Refresh(fragment.lastChannelId)
            )
            // 60000 ms is 60 seconds, so the next periodic refresh runs one minute after this one.
            fragment.mainHandler.postDelayed(fragment.refreshRunnable, 60000L)
        }
    }
}

/*
 * Refreshes the channel list each time the content service's ethernet-connection flow emits,
 * whatever the emitted value. Each emission cancels the pending refresh runnable, sends a page-1
 * refresh for the fragment's channel type, and schedules the runnable again 60 seconds later.
 */
package app.screens

import eu.obvano.tv.fragments.ChannelsFragment
import kotlinx.coroutines.flow.FlowCollector
import app.viewmodel.ChannelAction

internal class ChannelsBindUiContinuation2(private val fragment: ChannelsFragment) {
    suspend fun invoke() {
        val effectiveConnected = fragment.contentServiceLazy.value.ethernetConnected
        val collector = object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // Removing before posting keeps repeated emissions from stacking up delayed
                // refreshes.
                fragment.refreshHandler.removeCallbacks(fragment.refreshRunnable)
                fragment.channelViewModel.actionChannel.send(
                    ChannelAction.Refresh(tag = null, type = fragment.channelType, page = 1)
                )
                fragment.refreshHandler.postDelayed(fragment.refreshRunnable, 60000L)
                return
            }
        }
        effectiveConnected.collect(collector)
    }
}

/*
 * On each signal that RefreshSignals emits for RefreshTarget.Cache, asks the channels view model
 * to refresh the fragment's channel type and restarts the fragment's one-minute refresh timer.
 */
package app.screens

import app.account.RefreshSignals
import app.account.RefreshTarget
import app.viewmodel.ChannelsViewModel.ChannelAction
import eu.obvano.tv.fragments.ChannelsFragment
import kotlinx.coroutines.flow.FlowCollector

class ChannelsBindUi8Coroutine(private val fragment: ChannelsFragment) {

    suspend fun run() {
        RefreshSignals
            .flowsFor(listOf(RefreshTarget.Cache))
            .collect(ChannelsRefreshCollector(fragment))
    }

    class ChannelsRefreshCollector(val fragment: ChannelsFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Dropping the pending runnable before posting it again leaves one queued copy, so a
            // signal mid-countdown restarts the minute instead of adding another refresh.
            fragment.refreshHandler.removeCallbacks(fragment.refreshRunnable)
            // send can suspend until the view model's channel takes the action, which delays the
            // repost below.
            fragment.channelViewModel.actionChannel.send(
                ChannelAction.Refresh(channelType = fragment.channelType)
            )
            // Schedule the next automatic refresh in one minute.
            fragment.refreshHandler.postDelayed(
                fragment.refreshRunnable,
                60000L
            )
        }
    }
}

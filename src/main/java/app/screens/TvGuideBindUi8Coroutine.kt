/*
 * On each signal that RefreshSignals emits for RefreshTarget.Cache, sends Action.Dismiss to the TV
 * guide view model. run stays suspended in collect while that flow is open.
 */
package app.screens

import app.account.RefreshSignals
import app.account.RefreshTarget
import app.viewmodel.GuideViewModel.Action

import kotlinx.coroutines.flow.FlowCollector

class TvGuideBindUi8Coroutine(
    private val fragment: TvGuideFragment
) {
    suspend fun run() {
        RefreshSignals.flowsFor(listOf(RefreshTarget.Cache))
            .collect(TvGuideBindUi8Collector(fragment))
    }

    class TvGuideBindUi8Collector(private val fragment: TvGuideFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Every signal sends its own Dismiss, and a slow send holds back handling of the next
            // signal.
            TvGuideFragment.viewModelOf(fragment).actionChannel.send(Action.Dismiss)
        }
    }
}

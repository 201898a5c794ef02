/*
 * Reloads recordings whenever a cache or recordings refresh signal arrives. Each Unit from
 * RefreshSignals.flowsFor for those two targets makes RecordingsSyncHandler send a LoadRecordings
 * action to the view model's action channel.
 */
package app.screens

import eu.obvano.tv.fragments.RecordingsFragment
import app.viewmodel.RecordingsViewModel
import app.account.RefreshSignals
import app.account.RefreshTarget
import kotlinx.coroutines.flow.FlowCollector

internal class RecordingsBindUi(private val fragment: RecordingsFragment) {
    private class RecordingsSyncHandler(
        private val fragment: RecordingsFragment
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            fragment.getViewModel().actionChannel.send(RecordingsViewModel.RecordingsAction.LoadRecordings)
        }
    }

    suspend fun run() {
        RefreshSignals
            .flowsFor(listOf(RefreshTarget.Cache, RefreshTarget.Recordings))


            .collect(RecordingsSyncHandler(fragment))
    }
}

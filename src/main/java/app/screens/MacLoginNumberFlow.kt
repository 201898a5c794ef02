/*
 * Turns a device setup state flow into a flow of its phone text through
 * MacLoginNumberFlowCollector on each collection.
 */
package app.screens

import app.viewmodel.DeviceSetupViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MacLoginNumberFlow(
    private val source: Flow<DeviceSetupViewModel.State>
) : Flow<String?> {
    override suspend fun collect(downstream: FlowCollector<String?>) {
        source.collect(MacLoginNumberFlowCollector(downstream))
    }
}

/*
 * Forwards each device setup state's phoneText, which may be null, to the downstream collector.
 */
package app.screens

import app.viewmodel.DeviceSetupViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class MacLoginNumberFlowCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<DeviceSetupViewModel.State> {
    override suspend fun emit(value: DeviceSetupViewModel.State) {
        downstream.emit(value.phoneText)
    }
}

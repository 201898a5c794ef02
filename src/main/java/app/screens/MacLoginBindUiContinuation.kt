/*
 * Shows the device setup phone text and updates it only when it changes.
 */
package app.screens

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun LoginMacFragment.bindMacLogin() {
    MacLoginNumberFlow(viewModel.state).distinctUntilChanged().collect(MacLoginMessageCollector(this))
}

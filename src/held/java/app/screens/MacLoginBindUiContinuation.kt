package app.screens

import util.MathUtils

/**
 * Updates the number text only when the phone text changes.
 */
internal suspend fun LoginMacFragment.bindMacLogin() {
    MathUtils.distinctUntilChanged(MacLoginNumberFlow(viewModel.state)).collect(MacLoginMessageCollector(this))
}

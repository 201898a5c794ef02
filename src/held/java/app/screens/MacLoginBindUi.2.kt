package app.screens

import app.viewmodel.DeviceSetupViewModel

/**
 * Sends Start once; suspends while the action channel cannot accept it.
 */
private suspend fun LoginMacFragment.bindUi2() {
    this.viewModel.actionChannel.send(DeviceSetupViewModel.Action.Start)
}

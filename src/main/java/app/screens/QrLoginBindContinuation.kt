/*
 * Sends the Start action to the QR login fragment's view model.
 */
package app.screens

import app.viewmodel.QrLoginViewModel
import app.screens.LoginQrFragment as QrLoginFragment

internal suspend fun QrLoginBindContinuation(fragment: QrLoginFragment) {
    fragment.viewModel.action.send(QrLoginViewModel.Action.Start)
}

package app.viewmodel

import app.viewmodel.DeviceSetupViewModel.Mutation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger

/**
 * MAC address login for [MacLoginViewModel].
 *
 * Looks up the vendor, then waits three seconds before each login attempt
 * with the MAC address until one succeeds, and passes the token of the
 * login response on to the view model.
 */
suspend fun FlowCollector<DeviceSetupViewModel.Mutation>.fetchMacLogin(viewModel: DeviceSetupViewModel) {
    val macAddress = viewModel.macAddress
    // Without a MAC address the login ends at once with SetError, and no repository is called.
    if (macAddress == null) {
        emit(Mutation.SetError(RuntimeException("No MAC address found")))
        return
    }

    try {
        // 1. Look up the vendor for this device.
        val vendor = viewModel.vendorRepository.findWithCurrentId()
        emit(Mutation.SetPhone(vendor.phone))

        // 2. Try the login every three seconds until it succeeds.
        while (true) {
            // The wait comes before each attempt, so even the first login starts three seconds
            // late.
            delay(3000)
            try {
                val response = viewModel.smsRepository.loginWithMacAddress(macAddress)
                // The token goes to sharedEvents before LoggedIn is emitted. A failed emit here
                // counts as a failed attempt and is retried.
                viewModel.sharedEvents.emit(response.token)
                break
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        try {
            emit(Mutation.LoggedIn.INSTANCE)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    } catch (t: Throwable) {
        Logger.error(t, "Failed to fetch data")
        emit(Mutation.SetError(t))
    }
}

/*
 * Fetches a fresh device login code for FacebookLoginViewModel, clearing the old code, error and
 * SMS flag first, then calls startLogin; on failure it logs the error and stores it in error.
 */
package app.viewmodel

import app.logging.Logger
import app.repository.getDeviceLoginCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun FacebookLoginViewModel.refreshCode() {
    deviceCode.value = null
    error.value = null
    smsSent.value = false
    polling.value = true

    delay(100)

    try {
        deviceCode.value = withContext(facebookRepository.ioDispatcher) {
            facebookRepository.getDeviceLoginCode()
        }
        startLogin()
    } catch (error: Throwable) {
        Logger.error(error, "Failed to fetch device login code")

        this.error.value = error
    }

    // Reached after both success and a caught failure, so polling always ends as false.
    polling.value = false
}

/*
 * Logs in by MAC address when initial credentials exist and the vendor config allows it, emitting
 * the returned token into actionChannel2.
 */
package app.viewmodel

import app.logging.Logger

suspend fun LoginViewModel.loginByMac() {
    val credentials = initialLogin
    if (credentials == null) {
        Logger.debug("No MAC address, not trying to login by MAC")
        return@loginByMac
    }
    try {
        val vendor = vendorRepository.findWithCurrentId()
        if (!vendor.loginByMacEnabled) {
            Logger.debug("Login by MAC address is disabled in vendor config")
            return@loginByMac
        }
        // Login errors are logged here, while vendor lookup errors reach the outer catch and only
        // print a stack trace.
        try {
            actionChannel2.emit(smsRepository.loginWithMacAddress(credentials).token)
            Logger.debug("Logged in via MAC address")
        } catch (error: Throwable) {
            Logger.error(error, "Login via MAC address failed")
        }
    } catch (error: Throwable) {
        error.printStackTrace()
    }
}

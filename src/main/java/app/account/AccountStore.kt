package app.account

/**
 * The device's own logins as the login screen's Koin definition reads them: the MAC addresses
 * that [NetworkMonitor] finds (the first one is offered for the MAC login). Registered by the TV
 * module over the NetworkMonitor single.
 */
class AccountStore(private val networkMonitor: NetworkMonitor) {

    /** The MAC addresses, looked up once by [NetworkMonitor.getMacAddresses]. */
    val values: List<String>
        get() = networkMonitor.macAddresses
}

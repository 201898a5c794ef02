package app.viewmodel

import app.account.NetworkMonitor
import app.repository.DiagnosticsRepository

/*
 * What ConnectivityDiagnosticsMutation reads of DiagnosticsViewModel, under the names it reads: the
 * view model's own members of these names are private.
 */

/** The csms base URL whose server root is checked. */
val DiagnosticsViewModel.serverUrl: String
    get() = checkedServerUrl

/** The second URL checked: the view model's second constructor argument, the mw base URL. */
val DiagnosticsViewModel.deviceId: String
    get() = checkedMwUrl

/** The CDN edges checked; null when no Provider is bound. */
val DiagnosticsViewModel.diagnosticsRepository: DiagnosticsRepository?
    get() = cdnRepository

/** The connection state (Ethernet or Wi-Fi, its addresses and SSID). */
val DiagnosticsViewModel.connectivityHelper: NetworkMonitor
    get() = networkMonitor

/** "OK" when [url] answers, else the failure's message. Blocks. */
fun DiagnosticsViewModel.pingUrl(url: String): String? = ping(url)

/** The success or error icon of a [pingUrl] result. */
fun DiagnosticsViewModel.iconForResult(result: String?): Int = resultIcon(result)

package app.screens

/**
 * The connection-diagnostics screen under the name its jobs (ConnectivityDiagnosticsBindUiJob,
 * ConnectivityRefreshCoroutine) take: SettingsFragment, which starts them with itself.
 */
typealias ConnectivityDiagnosticsFragment = SettingsFragment

/*
 * Builds the diagnostics screen's rows and emits them to the Mutation collector in two steps:
 * first a single loading row, then the full list. The full list holds the device time, the active
 * network link, ping results for the server base URL, the device id and each CDN, and a closing
 * "run again" row. Each ping's result text goes to the view model's iconForResult to choose that
 * row's icon. The pings run one after another in the caller's coroutine, so the second emit
 * happens only after every one returns.
 */
package app.viewmodel

import app.home.model.PreferenceModel
import app.repository.findAll
import app.viewmodel.DiagnosticsViewModel.Mutation
import br.yplay.yplaytv.R
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

class ConnectivityDiagnosticsMutation(
    private val viewModel: DiagnosticsViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Mutation>,
    ) {

        // The one-row loading list goes out before any ping, so the collector has something to
        // show while the slow work below runs.
        collector.emit(
            Mutation.SetPreferenceModels(
                listOf(
                    PreferenceModel(
                        titleResId = R.string.label_loading
                    )
                )
            )
        )

        val preferences = mutableListOf(
            PreferenceModel(
                icon = R.drawable.ic_prefs_date_time,
                title = Date().toString(),
                titleResId = R.string.label_device_time
            )
        )

        with(viewModel.connectivityHelper) {
            // Ethernet is checked before Wi-Fi, so when both flags are true only the Ethernet row
            // is added. When neither is true, an offline row takes its place. Several addresses
            // are joined one per line in the title.
            when {
                isConnectedViaEthernet -> preferences += PreferenceModel(
                    icon = R.drawable.ic_prefs_ethernet,
                    title = ethernetIpAddresses.joinToString("\n"),
                    titleResId = R.string.label_settings_ethernet,
                )
                isConnectedViaWifi -> preferences += PreferenceModel(
                    icon = R.drawable.ic_prefs_wifi,
                    title = wifiIpAddresses.joinToString("\n"),
                    subTitle = wifiSsid,
                )
                else -> preferences += PreferenceModel(
                    icon = R.drawable.ic_diagnostic_error,
                    titleResId = R.string.message_you_are_offline_check_your_connection
                )
            }
        }

        // removeSuffix strips only an exact trailing "api/". For example, "x/api/" becomes "x/",
        // while "x/api" is pinged unchanged.
        viewModel.serverUrl.removeSuffix("api/").also { baseUrl ->
            val resultText = viewModel.pingUrl(baseUrl)
            preferences.add(
                PreferenceModel(
                    icon = viewModel.iconForResult(resultText),
                    title = resultText,
                    subTitle = baseUrl,
                )
            )
        }

        // The device id itself is handed to pingUrl and is also shown as that row's subtitle.
        viewModel.deviceId.also { deviceId ->
            val resultText = viewModel.pingUrl(deviceId)
            preferences.add(
                PreferenceModel(
                    icon = viewModel.iconForResult(resultText),
                    title = resultText,
                    subTitle = viewModel.deviceId,
                )
            )
        }


        // When diagnosticsRepository is null, the whole CDN section is skipped and no error row is
        // added.
        viewModel.diagnosticsRepository?.also { diagnosticsRepository ->
            try {

                diagnosticsRepository.findAll().forEach { cdn ->
                    val resultText = viewModel.pingUrl(cdn.baseUrl)
                    preferences.add(
                        PreferenceModel(
                            icon = viewModel.iconForResult(resultText),
                            title = resultText,
                            subTitle = cdn.friendlyName,
                        )
                    )
                }
            } catch (throwable: Throwable) {
                // A throwable from findAll or from any ping stops the loop. Rows already added for
                // earlier CDNs stay, and one error row with the throwable's message follows them.
                throwable.printStackTrace()
                preferences.add(
                    PreferenceModel(
                        icon = R.drawable.ic_diagnostic_error,
                        title = throwable.localizedMessage,
                        titleResId = R.string.label_unable_to_retrieve_cdn_list,
                    )
                )
            }
        }

        // This is the only row given a key, and it is always last, after any error row.
        preferences.add(
            PreferenceModel(
                key = "pref_run_again",
                titleResId = R.string.label_run_again,
            )
        )

        // The same mutable list that was built above is emitted as the final result.
        collector.emit(Mutation.SetPreferenceModels(preferences))
    }
}

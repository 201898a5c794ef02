package app.viewmodel

import app.account.NetworkMonitor as ConnectivityHelper
import app.account.nextIndexed
import app.detail.Revisioned
import app.home.model.PreferenceModel
import app.repository.DiagnosticsRepository
import br.yplay.yplaytv.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient

/**
 * Builds the diagnostics screen: one entry per network interface followed by fixed device, address
 * and reachability entries.
 */
class DiagnosticsViewModel(
    private val serverUrl: String,
    private val deviceId: String,
    private val diagnosticsRepository: DiagnosticsRepository?,
    private val connectivityHelper: ConnectivityHelper,
    private val httpClientFactory: OkHttpClient,
    private val ioDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher,
) : StateViewModel<DiagnosticsViewModel.Action, DiagnosticsViewModel.Mutation, DiagnosticsViewModel.State>(State(), defaultDispatcher) {
    sealed class Action {
        object CheckConnection : Action()
    }

    data class State(
        val preferenceModels: Revisioned<List<PreferenceModel>> = Revisioned(emptyList())
    )

    sealed class Mutation {
        data class SetPreferenceModels(val preferenceModels: List<PreferenceModel>) : Mutation()
    }

    override fun toMutations(action: Action): Flow<Mutation> {
        return when (action) {
            // The checks are ConnectivityDiagnosticsMutation's; the flow runs on ioDispatcher, because
            // pingUrl and the CDN lookup block.
            is Action.CheckConnection -> flow { ConnectivityDiagnosticsMutation(this@DiagnosticsViewModel)(this) }.flowOn(ioDispatcher)
            /* The first commit's earlier list, which ConnectivityDiagnosticsMutation replaces:
            is Action.CheckConnection -> flow {
                // The whole flow runs on ioDispatcher, because this lookup and pingUrl block.
                val networkDiagnostics = diagnosticsRepository.runInetAddressDiagnostics()

                val stringResources = listOf(
                    StringResource(
                        R.drawable.ic_device_id,
                        R.string.status_id,
                        deviceId.take(20) + "...${deviceId.takeLast(19)}"),
                    StringResource(
                        R.drawable.ic_network_address,
                        R.string.mac_address,
                        networkDiagnostics.macAddress
                    ),
                    StringResource(
                        R.drawable.ic_network_address,
                        R.string.ip_address,
                        networkDiagnostics.ipAddress
                    ),
                    StringResource(R.drawable.ic_server_address,
                        R.string.server_address,
                        serverUrl,
                        statusText = R.string.ok_emoji
                    ),
                    StringResource(R.drawable.ic_server_address,
                        R.string.resolved_server_address,
                        networkDiagnostics.resolvedServerAddress,
                        statusText = R.string.ok_emoji
                    ),
                    StringResource(R.drawable.ic_server_address,
                    R.string.content_station_address,
                    "https://www.tv-provider.example"),
                    StringResource(R.drawable.ic_server_address,
                    R.string.metadata_server_address,
                    "https://api.tv-provider.example"),
                    StringResource(R.drawable.ic_server_address,
                        R.string.server_test,
                        serverUrl,
                        statusText = pingUrl(serverUrl)),
                    StringResource(R.drawable.ic_server_address,
                        R.string.server_test,
                        "https://www.tv-provider.example",
                        statusText = pingUrl("https://www.tv-provider.example")),
                    StringResource(R.drawable.ic_server_address,
                        R.string.server_test,
                        "https://api.tv-provider.example/",
                        statusText = pingUrl("https://api.tv-provider.example/"))
                ).mapIndexed { index, (iconResId, label, summary, statusText) ->
                    StringResource(
                        iconId = iconResId,
                        label = label,
                        value = summary,
                        statusText = statusText,
                        nextFocusUp = if(index == 0) null else R.id.preferenceList,
                        nextFocusDown = R.id.preferenceList,
                        id = index + 50,
                    )
                }

                val preferenceModels = networkDiagnostics.interfaces.mapIndexed { index, networkInfo ->
                    StringPair(networkInfo.isUp to networkInfo.rxBytes, "${networkInfo.name} ${networkInfo.interfaceType.name} ${networkInfo.displayName}\n${networkInfo.rxBytes} bytes", id = index)

                }.plus(stringResources)

                emit(Mutation.SetPreferenceModels(preferenceModels))
            }.flowOn(ioDispatcher)
            */
        }
    }

    /*
     * The inputs and helpers of the checks under public names, for ConnectivityDiagnosticsMutation,
     * which reads them under their own names (DiagnosticsViewModelChecks.kt).
     */
    val checkedServerUrl: String get() = serverUrl
    val checkedMwUrl: String get() = deviceId
    val cdnRepository: DiagnosticsRepository? get() = diagnosticsRepository
    val networkMonitor: ConnectivityHelper get() = connectivityHelper
    fun ping(url: String): String? = pingUrl(url)
    fun resultIcon(result: String?): Int = iconForResult(result)

    private fun iconForResult(result: String?): Int {
        return if (result == "OK") {
            R.drawable.ic_diagnostic_success
        } else {
            R.drawable.ic_diagnostic_error
        }
    }

    /**
     * Returns "OK" when the request completes with any HTTP status, since the response is not
     * checked; on failure returns the exception's message, which may be null.
     */
    private fun pingUrl(url: String): String? {
        return try {
            val request = okhttp3.Request.Builder()
                .url(url)
                .build()

            httpClientFactory.newCall(request).execute()

            "OK"
        } catch (e: Throwable) {
            e.printStackTrace()
            e.localizedMessage
        }
    }

    override fun reduce(
        mutation: Mutation,
        state: State
    ): State {
        return when (mutation) {
            is Mutation.SetPreferenceModels -> state.copy(preferenceModels = state.preferenceModels.nextIndexed(mutation.preferenceModels))
        }
    }
}

/*
 * Decides at startup which provider the app uses: refresh waits for a network connection, then for
 * a plausible device clock, then looks the provider up by MAC address. A found provider is emitted
 * on providerChannel. On failure the stored provider from ProviderManager is emitted instead,
 * unless the error is MwException.UnknownMac or nothing is stored, in which case state becomes
 * Failed. navState turns state into the screen the activity shows.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.NetworkMonitor
import app.detail.ProviderManager
import app.repository.ProviderRepository
import app.repository.findWithMacAddress
import eu.obvano.data.model.Provider
import eu.obvano.data.network.exceptions.MwException
import eu.obvano.tv.utils.IncorrectDateTimeException
import eu.obvano.tv.utils.NotConnectedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class MultivendorProviderViewModel(
    private val connectivityHelper: NetworkMonitor,
    private val providerRepository: ProviderRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts as Loading, and only a failure or reset changes it, so a successful lookup leaves it
     * at Loading while the provider travels on providerChannel.
     */
    val state = MutableStateFlow<ProviderState>(ProviderState.Loading)
    /**
     * With no replay or buffer, emit suspends until the current collectors take the value, and a
     * provider emitted while nothing is collecting is lost.
     */
    val providerChannel = MutableSharedFlow<Provider>()

    /** The providers found (by MAC address, or the stored one); the activity stores each. */
    val providers: SharedFlow<Provider>
        get() = providerChannel

    /** The screen the activity shows for [state]: Idle goes on without a provider. */
    val navState: StateFlow<NavState> = state
        .map { providerState ->
            when (providerState) {
                is ProviderState.Loading -> NavState.Loading
                is ProviderState.Failed -> NavState.Error(providerState.error)
                is ProviderState.Idle -> NavState.Unauthenticated
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, NavState.Loading)

    init {
        refresh()
    }

    fun refresh() {
        // Each call launches a new coroutine, and earlier ones are not cancelled, so two refreshes
        // can run and write state side by side.
        viewModelScope.launch(defaultDispatcher) {
            state.value = ProviderState.Loading

            delay(1000)

            // After the first one-second wait, connectivity is checked up to 10 more times, one
            // second apart: about 11 seconds at most before Failed(NotConnectedException).
            var connectionCount = 10
            var isConnected = connectivityHelper.isConnected
            while (!isConnected && connectionCount > 0) {
                delay(1000)
                isConnected = connectivityHelper.isConnected
                connectionCount--
            }

            if (!isConnected) {
                state.value = ProviderState.Failed(NotConnectedException())
                return@launch
            }

            var datetimeCount = 12
            // A year before 2021 is taken as a clock that is not yet set; it is checked up to 12
            // more times, 5 seconds apart.
            var isCorrectTime = Calendar.getInstance().get(Calendar.YEAR) >= 2021
            while (!isCorrectTime && datetimeCount > 0) {
                delay(5000)
                isCorrectTime = Calendar.getInstance().get(Calendar.YEAR) >= 2021
                datetimeCount--
            }

            // If we don't have correct datetime within a minute,
            // we can't continue loading the provider
            if (!isCorrectTime) {
                state.value = ProviderState.Failed(IncorrectDateTimeException())
                return@launch
            }

            try {
                // Only the lookup runs on the repository's I/O dispatcher; the emit runs back on
                // defaultDispatcher.
                val provider = withContext(providerRepository.ioDispatcher) {
                    providerRepository.findWithMacAddress()
                }

                providerChannel.emit(provider)
            } catch (error: Throwable) {
                error.printStackTrace()

                // For MwException.UnknownMac the stored provider is not used even if one exists;
                // any other error falls back to it when it is present.
                val providerPrefs = ProviderManager.shared.preferences.get()
                if (error is MwException.UnknownMac || providerPrefs == null) {
                    state.value = ProviderState.Failed(error)
                } else {
                    providerChannel.emit(providerPrefs)
                }
            }
        }
    }

    fun reset() {
        // Maps to NavState.Unauthenticated; a refresh that is still running can later overwrite
        // this with Failed.
        state.value = ProviderState.Idle
    }

    /** Tries again: looks the provider up anew (a dialog's "try again", or a login asked for). */
    fun showLoginPrompt() {
        refresh()
    }

    /** Goes on without a provider (a dialog's "skip"): the unauthenticated main screen. */
    fun showActivationDialog() {
        reset()
    }
}

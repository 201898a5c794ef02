package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.repository.AccessTokenRequest
import app.repository.GoogleRegisterContinuation
import app.repository.GoogleRepository
import app.repository.SmsRepository
import eu.obvano.data.model.GoogleDeviceCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class GoogleLoginViewModel(
    private val googleApisRepository: GoogleRepository,
    private val smsRepository: SmsRepository,
    @JvmField val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    @JvmField var pollJob: Job? = null
    private val deviceCode = MutableStateFlow<GoogleDeviceCode?>(null)
    private val loginError = MutableStateFlow<Throwable?>(null)
    private val isLoading = MutableStateFlow(false)
    private val isPending = MutableStateFlow(false)
    private val uiState = MutableStateFlow(GoogleLoginState())
    val uiStateFlow = uiState
    private val loginEvents = MutableSharedFlow<String>()
    val loginEventsFlow = loginEvents

    /** The session token once the Google account is logged in to the middleware. */
    val authenticatedFlow: kotlinx.coroutines.flow.SharedFlow<String>
        get() = loginEventsFlow

    init {
        viewModelScope.launch(defaultDispatcher) {
            // Any change to these four flows rebuilds the whole UI state.
            combine(deviceCode, loginError, isLoading, isPending) { code, error, googleLoading, smsLoading ->
                    GoogleLoginState(error, googleLoading, smsLoading, code?.userCode, code?.verificationUrl)
                }.collect { uiState.value = it }
        }
    }

    fun start() {
        // Cancelling first keeps at most one poll loop running when start() is called again.
        pollJob?.cancel()
        val device = deviceCode.value ?: return
        pollJob = viewModelScope.launch(defaultDispatcher) {
            val pollDelayMillis = TimeUnit.SECONDS.toMillis(device.interval)

            // Poll until Google grants a token, then log in with it once
            while (true) {
                // The delay comes before the first request, so the first poll runs one interval
                // after start, e.g. 5000 ms for an interval of 5.
                delay(pollDelayMillis)
                val googleToken = try {
                    withContext(googleApisRepository.ioDispatcher) { AccessTokenRequest(googleApisRepository, device.deviceCode)() }
                } catch (e: Throwable) {
                    Logger.log(e, "Authentication pending")
                    // Any failure of the token request counts as still pending, so polling keeps
                    // going with no limit on attempts or elapsed time.
                    continue
                }
                try {
                    val result = withContext(smsRepository.ioDispatcher) { GoogleRegisterContinuation(smsRepository, googleToken.accessToken) }
                    if (result.success) {
                        loginEvents.emit(result.token)
                    } else {
                        // Clearing the device code drops the user code and URL from the UI state,
                        // and start() then returns early until a new code is set.
                        deviceCode.value = null
                        isLoading.value = true
                    }
                } catch (e: Throwable) {
                    Logger.log(e, "Authenticated with Google but SMS login failed")
                    deviceCode.value = null
                    loginError.value = e
                }
                // Reached only after a token was granted; the SMS login is tried once and the loop
                // ends whether it succeeds or fails.
                break
            }
        }
    }

    /*
     * The device code, the error, loading and pending flags and the repository under public names,
     * for RefreshCodeCoroutine2, which reads them under its own names (ViewModelPieces.kt).
     */
    val deviceCodeFlow: MutableStateFlow<GoogleDeviceCode?> get() = deviceCode
    val loginErrorFlow: MutableStateFlow<Throwable?> get() = loginError
    val loadingFlow: MutableStateFlow<Boolean> get() = isLoading
    val pendingFlow: MutableStateFlow<Boolean> get() = isPending
    val googleSource: GoogleRepository get() = googleApisRepository

    /**
     * Fetches a new device code (the old code and error are cleared first, so a stale code is never
     * shown), then starts polling for the token; a failed fetch shows its error (RefreshCodeCoroutine2).
     */
    suspend fun refreshDeviceCode() {
        RefreshCodeCoroutine2(this)()
    }
}
